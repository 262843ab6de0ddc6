/*
 * Shows one question and its answer fetched from a SOAP web service by the question id passed in
 * the intent, and lets the user mark the answer as useful. On create the id is parsed, the visit
 * is logged, and if the device is online the fetch task runs behind a spinner. Its JSON array
 * reply is rendered as HTML into two web views. The useful button sends the same id to a second
 * service method and closes the screen on any non-empty reply. When offline, either path shows a
 * dialog whose OK button closes the activity.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norvonor.R;
import com.norvonor.data.Every_Time;
import com.norvonor.util.Utility;

import java.io.IOException;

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

public class Answer extends BaseActivity {
    /**
     * Each SOAP action is the namespace resource followed by the method-name resource. Both are
     * filled in onCreate before either task can start.
     */
    String SOAP_ACTION = "", METHOD_NAME = "",SOAP_ACTION_Update = "", METHOD_NAME_Update = "";
    String NAMESPACE = "";
    String URL = "";
    TextView tvque, tvans;
    Typeface tf;
    WebView webans, webque;
    Activity mactivity;
    /**
     * Holds the array element currently being read in the fetch task's loop.
     */
    JSONObject jsonObject = null;
    /**
     * The question id parsed from the "QID" extra, sent as QuestionID by both tasks. parseInt
     * throws if the extra is missing or not a number.
     */
    int id;
    Button btnuseful;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_answer);
        super.onCreate(savedInstanceState);
        SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_SelectPK);
        METHOD_NAME = getResources().getString(R.string.METHOD_SelectPK);

        SOAP_ACTION_Update = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_UpdateCount);
        METHOD_NAME_Update = getResources().getString(R.string.METHOD_UpdateCount);

        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        setTitle("Answer");
        mactivity = this;
        String qid = getIntent().getStringExtra("QID");
        id = Integer.parseInt(qid);
        Every_Time et=new Every_Time();
        et.Insert_data(this,"Answer",qid);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadAdView(getString(R.string.Banner_Ans));
        tvque = findViewById(R.id.ans_tv_que);
        tvans = findViewById(R.id.ans_tv_ans);
        webans = findViewById(R.id.ans_web_ans);
        webque = findViewById(R.id.ans_web_que);
        btnuseful = findViewById(R.id.answer_btn_userfulcount);
        btnuseful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.isOnline(mactivity)) {
                    new DownloadWebPageTaskUpdate().execute();
                } else {
                    AlertDialog.Builder build=new AlertDialog.Builder(mactivity);
                    build.setMessage("Connection Problem\nCheck Your Internet Connection");
                    build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    build.show();
                }
            }
        });
        // The question is loaded only if the device is online when the screen opens; otherwise the
        // dialog's OK closes the screen with nothing loaded.
        if (Utility.isOnline(this)) {
            new DownloadWebPageTask().execute();
        } else {
            AlertDialog.Builder build=new AlertDialog.Builder(mactivity);
            build.setMessage("Connection Problem\nCheck Your Internet Connection");
            build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            build.show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sends the useful vote. It returns the service's reply text, or "" when the call or the reply
     * parsing throws; onPostExecute treats "" as failure.
     */
    private class DownloadWebPageTaskUpdate extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        // Background work is completed here
        @Override
        protected String doInBackground(String... urls) {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME_Update);

            PropertyInfo questionID = new PropertyInfo();
            questionID.setName("QuestionID");
            questionID.setValue(id);
            // QuestionID is sent as an Integer-typed property holding the parsed id.
            questionID.setType(Integer.class);
            request.addProperty(questionID);

            //Create envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            // Makes ksoap2 write the request in the style that .NET web services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            try {
                httpTransport.call(SOAP_ACTION_Update, envelope);
                // In ksoap2, SoapFault extends IOException, so a fault returned by the service
                // also lands in the catch below and ends as "".
                return envelope.getResponse().toString();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Only an empty reply counts as failure, and the screen then stays open. Any non-empty
            // text, whatever it says, is thanked for and closes the screen.
            if (result.length() == 0) {
                Toast.makeText(mactivity.getBaseContext(), "Sending failed, please try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(mactivity.getBaseContext(), "Thank You..", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Reply text written by the fetch task's background thread and returned to onPostExecute.
     */
    private String webResponse = "";

    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        ProgressDialog progDailog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Loading...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Cancelling only dismisses the spinner; the task keeps running and still fills the
            // web views when it finishes.
            progDailog.setCancelable(true);
            progDailog.show();
        }

        // Background work is completed here
        @Override
        protected String doInBackground(String... urls) {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo questionID = new PropertyInfo();
            questionID.setName("QuestionID");
            questionID.setValue(id);
            questionID.setType(Integer.class);
            request.addProperty(questionID);

            //Create envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            try {
                // A failed call is only logged; the reply is then read separately below.
                httpTransport.call(SOAP_ACTION, envelope);

            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            SoapPrimitive response = null;
            try {
                // The reply is expected as a single primitive, a JSON string; a SOAP fault here
                // leaves response null.
                response = (SoapPrimitive) envelope.getResponse();

            } catch (SoapFault e) {
                e.printStackTrace();
            }

            // A missing reply becomes "", which fails JSON parsing below and shows the
            // loading-failed toast.
            webResponse = response != null ? response.toString() : "";
            return webResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            progDailog.dismiss();
            JSONArray jarray = null;

            try {
                // Parsing "" or non-array text throws and is caught; jarray stays null, so the
                // loop below does nothing.
                jarray = new JSONArray(result);


            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mactivity.getBaseContext(), "Loading failed, please try again.", Toast.LENGTH_SHORT).show();
            }
            // Each element rewrites both web views, so with several elements the last one is what
            // stays shown.
            for (int i = 0; jarray != null && i < jarray.length(); i++) {
                try {
                    jsonObject = jarray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // org.json returns the text "null" from getString for a JSON null, which is
                    // why the checks below compare against that string.
                    String ques = jsonObject.getString("QuestionModified").toString();
                    String ans = jsonObject.getString("Answer").toString();

                    if (ques.equalsIgnoreCase("null")) {
                        // With no question text, the view shows only the "Q." label.
                        webque.loadData("Q.", "text/html", "utf-8");
                    } else {
                        // The question is placed inside a justified paragraph after a bold "Q. "
                        // label, and it is inserted as HTML without escaping.
                        String que = "<p align=\"justify\"><strong>Q. </strong>" + ques + "</p>";
                        webque.loadData(que, "text/html", "utf-8");
                    }
                    // A JSON null or an empty answer shows the not-answered-yet notice instead.
                    if (ans.equalsIgnoreCase("null") || ans.length() == 0) {
                        webans.loadData("<b>A.</b>Your question is not answered yet.", "text/html", "utf-8");
                    } else {
                        String answer = "<p align=\"justify\"><strong>A. </strong>" + ans + "</p>";
                        webans.loadData(answer, "text/html", "utf-8");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
