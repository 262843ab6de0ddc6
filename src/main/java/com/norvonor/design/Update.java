/*
 * Downloads a list of database statements from a SOAP update service as soon as the screen opens,
 * applies them to the local database, and then sends the user to Disclaimer. The task's
 * doInBackground parses the reply as a JSON array, keeps each element's Query text longer than 10
 * characters in strArray, and hands that list to Update_Database. It returns null whenever the
 * reply or the database step fails. onPostExecute records the new app version only on success, but
 * logs completion and moves on in every case. Back is ignored and the spinner can't be cancelled,
 * so the user waits for the result.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonor.R;
import com.norvonor.data.Every_Time;
import com.norvonor.databasehelper.AppVersion;
import com.norvonor.databasehelper.Update_Database;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Update extends AppCompatActivity {
    private String NAMESPACE, METHOD_NAME, SOAP_ACTION, URL;
    private String webResponse = "";
    Activity mactivity;
    /**
     * Collects the statements to run; only the task fills and reads it.
     */
    ArrayList<String> strArray;
    JSONObject jsonObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        mactivity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL_Update);
        SOAP_ACTION = getResources().getString(R.string.NAMESPACE) +
                getResources().getString(R.string.METHOD_AllTable_AllData);

        METHOD_NAME = getResources().getString(R.string.METHOD_AllTable_AllData);
        strArray = new ArrayList<String>();
        new Every_Time().Insert_data(this, "Update","Start");
        // Starts at once and takes no input.
        new DownloadWebPageTask().execute();

    }
    /**
     * Empty, so Back does nothing while the update is running.
     */
    public void onBackPressed() {
}

    public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

        private final Context myContext;
        private final Class<?> myActivityClass;

        public MyExceptionHandler(Context context, Class<?> c) {

            myContext = context;
            myActivityClass = c;

        }

        public void uncaughtException(Thread thread, Throwable exception) {

            // The trace is written to a string so the same text can go to standard error and into
            // both intent extras.
            final Writer stackTrace = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(stackTrace);
            exception.printStackTrace(printWriter);
            System.err.println(stackTrace);

            Intent intent = new Intent(myContext, Disclaimer.class);

            //you can use this String to know what caused the exception and in which Activity
            intent.putExtra("uncaughtException", "Exception is: " + stackTrace.toString());
            intent.putExtra("stacktrace", stackTrace.toString());

        }

    }


    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        ProgressDialog progDailog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Database Updating...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDailog.setCancelable(false);
            progDailog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // The request carries no parameters.
            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            try {
                httpTransport.call(SOAP_ACTION, envelope);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            JSONArray arr=null;
            SoapPrimitive response = null;
            try {
                // The reply is expected to be a single primitive holding JSON text; a fault leaves
                // response null.
                response = (SoapPrimitive)  envelope.getResponse();
            } catch (SoapFault e) {
                e.printStackTrace();
            }

            // A missing reply becomes an empty string, which fails to parse below and ends the
            // task with null.
            webResponse=response != null ? response.toString() : "";

            try {
                arr = new JSONArray(webResponse);
            } catch (Exception e) {
                e.printStackTrace();
                // no update from the service: the tables and the stored version stay as they are
                return null;
            }
            for (int j = 0; j < arr.length(); j++) {
                try {
                    jsonObject = arr.getJSONObject(j);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {

                    String str= jsonObject.getString("Query");
                    // Statements of 10 characters or fewer are dropped, so an empty or very short
                    // Query never reaches the database.
                    if(str.length()>10) {
                        strArray.add(str);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // All kept statements go to the database in one call, in the order they appeared in
            // the reply.
            Update_Database dbh = new Update_Database(mactivity);
            try {
                dbh.Insert_Detail(strArray);
            } catch (SQLException e) {
                // a statement failed and the update was rolled back
                e.printStackTrace();
                return null;
            }

            // A non-null result tells onPostExecute that both the download and the database step
            // succeeded.
            return webResponse;

        }

        @Override
        protected void onPostExecute(String results) {
            // the server's version is stored only once its tables are in
            if (results != null) {
                AppVersion appversion = new AppVersion(mactivity);
                appversion.Insert_Detail(Disclaimer.AppVersionNo);
            }
            progDailog.dismiss();
            // Completion is logged and Disclaimer follows whether or not the update succeeded.
            new Every_Time().Insert_data(mactivity,"Update","Complete");
            Intent intent = new Intent(Update.this, Disclaimer.class);
            startActivity(intent);
            finish();
        }
    }

}
