/*
 * Lists frequently asked questions fetched from a SOAP service and opens Answer for a tapped
 * question. onCreate records the visit through Every_Time, loads a banner and sets up the list
 * click. It then starts DownloadWebPageTask, or, when offline, shows a dialog whose button closes
 * the screen. The task sends AppName to the SelectByFAQ method and returns the response text.
 * onPostExecute turns each JSON array element into a GetterSetter_Myqa row for Myqa_Adapter.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvonor.R;
import com.norvonor.adapter.Myqa_Adapter;
import com.norvonor.data.Every_Time;
import com.norvonor.gettersetter.GetterSetter_Myqa;
import com.norvonor.util.Constant;
import com.norvonor.util.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class FAQ extends BaseActivity {


    Activity mactivity;

    String NAMESPACE = "";
    String URL = "";
    String SOAP_ACTION = "";
    String METHOD_NAME = "";

    JSONObject jsonObject = null;

    ListView list;
    private String webResponse = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myqa);
        super.onCreate(savedInstanceState);

        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);

        SOAP_ACTION = getResources().getString(R.string.NAMESPACE)
                + getResources().getString(R.string.METHOD_SelectByFAQ);

        METHOD_NAME = getResources().getString(R.string.METHOD_SelectByFAQ);

        setTitle("FAQ");
        mactivity = this;
        new Every_Time().Insert_data(this, "FAQ", "");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        loadAdView(getString(R.string.Banner_MyQA));

        list = findViewById(R.id.myqa_list);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The ID comes from the row's text, not from its position, so it is whatever the
                // adapter wrote into that TextView, and it is passed on as a String.
                String QID = ((TextView) view.findViewById(R.id.myqa_row_qid))
                        .getText().toString();

                Intent i = new Intent(FAQ.this, Answer.class);
                i.putExtra("QID", QID);
                startActivity(i);

            }


        });

        if (Utility.isOnline(FAQ.this)) {
            DownloadWebPageTask downtask = new DownloadWebPageTask();
            downtask.execute(new String[]{});
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mactivity);

            dialog.setMessage("Connection Problem.\nCheck Your Internet Connection");
            dialog.setPositiveButton("OK", null);
            dialog.setCancelable(true);

            // This second call replaces the earlier button that had a null listener, so the dialog
            // has one Ok button, which finishes the activity. Because the dialog is cancelable,
            // Back dismisses it and leaves the screen open with no items.
            dialog.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            dialog.create().show();
        }


    }

    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

        ProgressDialog progDailog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Loading...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Cancelling hides only the spinner, and the download still completes and fills the
            // list.
            progDailog.setCancelable(true);
            progDailog.show();

        }

        @Override
        protected String doInBackground(String... params) {

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);


            // The request is filtered by Constant.AppName, sent as the string property AppName.
            PropertyInfo propinfo = new PropertyInfo();
            propinfo.setName("AppName");
            propinfo.setValue(Constant.AppName);
            propinfo.setType(String.class);
            request.addProperty(propinfo);


            // dotNet matches the .NET-style encoding used by the other calls.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(URL);

            // Transport errors are only logged; the code then reads whatever the envelope holds.
            try {
                httpTransport.call(SOAP_ACTION, envelope);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            SoapPrimitive response = null;

            try {
                response = (SoapPrimitive) envelope.getResponse();
            } catch (SoapFault e) {
                e.printStackTrace();
            }

            // no response when the call failed
            if (response != null) {
                // webResponse starts empty, so after a failed call onPostExecute gets an empty
                // string, the parse fails and no rows are shown.
                webResponse = response.toString();
            }

            return webResponse;
        }

        @Override
        protected void onPostExecute(String result) {


            progDailog.dismiss();

            ArrayList<GetterSetter_Myqa> arrayqa = new ArrayList<GetterSetter_Myqa>();
            JSONArray jArray = null;

            try {

                jArray = new JSONArray(result);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The null check lets a failed parse skip the loop instead of throwing.
            for (int i = 0; jArray != null && i < jArray.length(); i++) {

                try {
                    jsonObject = jArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A missing key throws before add, so only that row is dropped. For example, with
                // three elements where the second lacks QuestionModified, two rows are shown.
                try {

                    GetterSetter_Myqa values = new GetterSetter_Myqa();
                    values.setQid(jsonObject.getString("QuestionID").toString());
                    // Each question title is shown with a "Q. " prefix.
                    values.setQname("Q. " + jsonObject.getString("QuestionModified").toString());

                    arrayqa.add(values);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The adapter is set even when arrayqa is empty, so the list then shows no rows.
            Myqa_Adapter adapter = new Myqa_Adapter(mactivity, arrayqa);
            list.setAdapter(adapter);

        }

    }

}
