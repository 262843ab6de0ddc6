/*
 * Fetches one news item from a SOAP service and shows its title and description as HTML in a
 * WebView. onCreate reads the namespace, method, action and endpoint from string resources, takes
 * the news id from the intent and records the visit with Every_Time. It then either starts
 * DownloadWebPageTask or, when offline, shows a dialog whose OK closes the screen. The task sends
 * NewsID off the main thread and hands the reply text to onPostExecute, which parses it as a JSON
 * array and renders its first object.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;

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

/**
 * Shows one news item, fetched from the SOAP service by the int extra "id" that Latest_News
 * passes for an item without a URL.
 */
public class News_Detail extends BaseActivity {
    /**
     * Empty until onCreate fills them from resources, so the task must not start before that.
     */
    String SOAP_ACTION = "", METHOD_NAME = "";
    String NAMESPACE = "";
    String URL = "";
    WebView webnews;
    Activity mactivity;
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_detail);
        super.onCreate(savedInstanceState);
        // The SOAP action is the namespace followed by the method name, joined as plain text.
        SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_SelectByNewsID);
        METHOD_NAME = getResources().getString(R.string.METHOD_SelectByNewsID);
        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        setTitle("News Detail");
        mactivity = this;
        // A missing extra gives 0, which is then sent to the service as NewsID.
        id = getIntent().getIntExtra("id", 0);
        new Every_Time().Insert_data(this, "News Detail", "" + id);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadAdView(getString(R.string.Banner_NewsDetail));
        webnews = findViewById(R.id.newsdetail_web);
        // Offline, no request is made and the only way on is OK, which finishes the activity.
        if (Utility.isOnline(this)) {
            new DownloadWebPageTask().execute();
        } else {
            AlertDialog.Builder build = new AlertDialog.Builder(mactivity);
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

    /**
     * The String parameters are not read; execute() is called with none, and the id comes from the
     * outer activity's field.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        ProgressDialog progDailog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner shows from before the request until onPostExecute dismisses it.
            progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Loading...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDailog.setCancelable(true);
            progDailog.show();
        }

        @Override
        protected String doInBackground(String... urls) {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo newsNo = new PropertyInfo();
            newsNo.setName("NewsID");
            newsNo.setValue(id);
            newsNo.setType(Integer.class);
            request.addProperty(newsNo);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet makes ksoap2 write the request in the form a .NET web service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            // A failed call is only printed, and the code still goes on to read the envelope.
            try {
                httpTransport.call(SOAP_ACTION, envelope);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            SoapPrimitive response = null;
            try {
                // The reply is expected as one primitive holding the JSON text; a SoapFault is
                // printed and leaves response null, which returns an empty string.
                response = (SoapPrimitive) envelope.getResponse();
            } catch (SoapFault e) {
                e.printStackTrace();
            }
            return response != null ? response.toString() : "";
        }

        @Override
        protected void onPostExecute(String result) {
            progDailog.dismiss();
            try {
                // Only element 0 is used, and it must have NewsTitle and NewsDescription. An empty
                // reply, an empty array or a missing key throws JSONException, which is caught and
                // printed, so the WebView stays blank.
                JSONObject news = new JSONArray(result).getJSONObject(0);
                // The title goes in an h3 above the description: a title "Results" gives
                // "<h3>Results</h3>" followed by the description's own HTML.
                setWebViewData(webnews, "<h3>" + news.getString("NewsTitle") + "</h3>" + news.getString("NewsDescription"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
