/*
 * Downloads the news list from a SOAP web service and shows it in a ListView. Tapping a row opens
 * either the item's external URL or the News_Detail screen. onCreate reads the endpoint strings
 * from resources, logs a visit, installs an uncaught-exception handler and calls all(). all()
 * starts DownloadWebPageTask_ALL when online and otherwise shows a dialog that closes the screen.
 * The task stores the reply in webResponse on a background thread, then parses it into arraygs on
 * the main thread and binds a new adapter.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvonor.R;
import com.norvonor.adapter.Latest_News_adapter;
import com.norvonor.data.Every_Time;
import com.norvonor.gettersetter.GetterSetter_LatestNews;
import com.norvonor.util.Utility;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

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

public class Latest_News extends BaseActivity {

    ListView listView;
    /**
     * Filled only in onPostExecute; row clicks search it by news id.
     */
    ArrayList<GetterSetter_LatestNews> arraygs;
    Activity mactivity;
    /**
     * Reused for each element while the JSON array is walked.
     */
    JSONObject jsonObject = null;
    /**
     * Filled from resources in onCreate; the SOAP action is the namespace text followed directly
     * by the method name.
     */
    String NAMESPACE = "", URL = "", SOAP_ACTION_ALL = "",
            METHOD_NAME_ALL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_latestnews);
        super.onCreate(savedInstanceState);


        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        SOAP_ACTION_ALL = getResources().getString(R.string.NAMESPACE)
                + getResources().getString(R.string.METHOD_SelectAll);
        METHOD_NAME_ALL = getResources().getString(R.string.METHOD_SelectAll);

        setTitle("Latest News for Architecture");

        // The context used by all(), the progress dialog and the list adapter.
        mactivity = this;

        Every_Time ev = new Every_Time();
        // Logs the visit with an empty detail string.
        ev.Insert_data(mactivity, "News", "");

        arraygs = new ArrayList<GetterSetter_LatestNews>();


        // Installs a process-wide default handler for uncaught exceptions on every thread, in
        // front of whatever handler was set before.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(
                this, Disclaimer.class));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        loadAdView(getString(R.string.Banner_NewsList));

        listView = findViewById(R.id.latestnews_list1);
        // Called after listView is bound, because onPostExecute sets its adapter on that view.
        all();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                TextView tvnewsid = view
                        .findViewById(R.id.listnews_tv_id);

                // The row's id label must hold integer text, or parseInt throws.
                int newsid = Integer.parseInt(tvnewsid.getText().toString());
                String newsurl = "";

                // Linear search; when no item matches, newsurl stays empty and the detail screen
                // opens with the tapped id.
                for (int i = 0; i < arraygs.size(); i++) {

                    if (newsid == arraygs.get(i).getNewsid()) {
                        newsurl = arraygs.get(i).getNewsurl();
                        break;
                    }
                }

                // Open an external link if the news has one, else show the detail screen
                if (newsurl.length() > 2 && !newsurl.equalsIgnoreCase("null")) {

                    // A JSON null read through getString arrives as the text "null", so that value
                    // counts as no link, and so does any string of two characters or fewer.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(newsurl));
                    startActivity(intent);
                } else {

                    Intent nintent = new Intent(Latest_News.this,
                            News_Detail.class);
                    nintent.putExtra("id", newsid);
                    startActivity(nintent);
                }
            }
        });
    }

    void all() {
        // Cleared before each download so a reload does not append to the old items.
        arraygs.clear();

        if (Utility.isOnline(mactivity)) {
            new DownloadWebPageTask_ALL().execute();
        } else {
            AlertDialog.Builder alertbuilder = new AlertDialog.Builder(
                    mactivity);
            alertbuilder
                    .setMessage("Connection Problem.\nCheck Your Internet Connection");
            alertbuilder.setPositiveButton("OK", null);
            alertbuilder.setCancelable(true);
            // This second call replaces the earlier positive button, so pressing Ok finishes the
            // activity.
            alertbuilder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            alertbuilder.create().show();
        }
    }

    /**
     * Writes the uncaught exception's stack trace to standard error, finishes this activity and
     * hands the exception on to the handler that was there before, which ends the process.
     */
    public class MyExceptionHandler implements
            Thread.UncaughtExceptionHandler {
        private final Context myContext;
        private final Class<?> myActivityClass;
        /**
         * Captured when the handler is constructed, which happens before onCreate installs it, so
         * this holds the default that was in place before.
         */
        private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

        public MyExceptionHandler(Context context, Class<?> c) {
            myContext = context;
            myActivityClass = c;
        }

        public void uncaughtException(Thread thread, Throwable exception) {
            StringWriter stackTrace = new StringWriter();
            exception.printStackTrace(new PrintWriter(stackTrace));
            System.err.println(stackTrace);

            Intent intent = new Intent(myContext, Disclaimer.class);
            intent.putExtra("uncaughtException",
                    "Exception is: " + stackTrace.toString());
            intent.putExtra("stacktrace", stackTrace.toString());

            finish();
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, exception);
            }
        }
    }

    /**
     * Written on the background thread and read in onPostExecute; it is empty when the service
     * returned no primitive response.
     */
    private String webResponse = "";

    private class DownloadWebPageTask_ALL extends AsyncTask<String, Void, String> {
        ProgressDialog progDailog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Loading...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Cancelling the dialog dismisses it but does not stop the task.
            progDailog.setCancelable(true);
            progDailog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // The request carries one parameter, ApplicationName, set to "Architecture".
            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME_ALL);

            PropertyInfo p1 = new PropertyInfo();
            p1.setName("ApplicationName");
            p1.setValue("Architecture");
            p1.setType(String.class);
            Request.addProperty(p1);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Switches ksoap2 to its .NET-style serialization of the request.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
            try {
                // Network and XML failures are only printed; execution continues, and getResponse
                // then decides what response is left.
                androidHttpTransport.call(SOAP_ACTION_ALL, envelope);
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (XmlPullParserException e1) {
                e1.printStackTrace();
            }
            SoapPrimitive response = null;
            try {
                // A reply that is not a primitive fails this cast with a ClassCastException, which
                // the SoapFault catch does not handle.
                response = (SoapPrimitive) envelope.getResponse();
            } catch (SoapFault e) {
                e.printStackTrace();
            }
            webResponse = response != null ? response.toString() : "";
            return webResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            progDailog.dismiss();

            JSONArray jsonArray = null;
            try {
                // Text that is not a JSON array, including an empty reply, leaves jsonArray null,
                // so the loop is skipped and an empty list is shown.
                jsonArray = new JSONArray(webResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {

                try {
                    jsonObject = jsonArray.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {

                    GetterSetter_LatestNews glist = new GetterSetter_LatestNews();

                    // The milliseconds value sits between the parentheses
                    String updateddate = jsonObject.getString("UpdatedOn")
                            .split("\\(", 0)[1].split("\\)", 0)[0];

                    // For a value like "/Date(1500000000000)/", splitting on "(" and then ")"
                    // leaves "1500000000000", which is read as epoch milliseconds.
                    long updatedmillis = Long.parseLong(updateddate);

                    // Formatted with the default time zone and locale, so the month abbreviation
                    // depends on the device; splitting on "-" yields day, month and year in that
                    // order.
                    String strdate = new SimpleDateFormat("dd-MMM-yyyy")
                            .format(new Date(updatedmillis));

                    String separated[] = strdate.split("-");

                    glist.setNewsmonth(separated[1]);
                    glist.setNewsday(separated[0]);
                    glist.setNewsyear(separated[2]);
                    // A missing key throws JSONException, which skips only this item; a
                    // non-numeric NewsID throws NumberFormatException, which is not caught here.
                    glist.setNewsid(Integer.parseInt(jsonObject.getString(
                            "NewsID").toString()));
                    glist.setNewsurl(jsonObject.getString("NewsURL").toString());
                    glist.setNewstitle(jsonObject.getString("NewsTitle")
                            .toString());
                    arraygs.add(glist);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A new adapter is set even when no items were parsed.
            Latest_News_adapter adapter = new Latest_News_adapter(mactivity, arraygs);
            listView.setAdapter(adapter);
        }
    }
}
