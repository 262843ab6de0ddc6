/*
 * Lets a registered user send a question to a SOAP web service. On create the registration records
 * stored on the device are loaded; if there are none, a dialog sends the user to registration or
 * closes the screen. The ask button hides the keyboard, checks connectivity and the question's
 * length, asks for confirmation, and then runs the task. That task sends the question with details
 * from the first registration record, plus the app name and platform. A non-empty reply clears the
 * field and closes the screen.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.norvonor.R;
import com.norvonor.data.Every_Time;
import com.norvonor.databasehelper.DatabaseHelper_Registration;
import com.norvonor.gettersetter.GetterSetter_Registration;
import com.norvonor.util.Constant;
import com.norvonor.util.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Ask_Que extends BaseActivity {
    String SOAP_ACTION, METHOD_NAME;
    String NAMESPACE = "";
    String URL = "";
    DatabaseHelper_Registration dbhr;
    /**
     * Registration records from the local database; only element 0 is sent. An empty list is
     * handled by the dialog in onCreate.
     */
    ArrayList<GetterSetter_Registration> gsr;
    EditText edque;
    Button btnask;
    Activity mactivity;
    InputMethodManager inputMethodManager;
    /**
     * The text captured when Ask is pressed, before the confirmation dialog; the background task
     * sends this copy, not the field's later contents.
     */
    String question = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_askq);
        super.onCreate(savedInstanceState);
        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        SOAP_ACTION = getResources().getString(R.string.NAMESPACE) + getResources().getString(R.string.METHOD_Question_Insert);
        METHOD_NAME = getResources().getString(R.string.METHOD_Question_Insert);
        setTitle("Ask Question");
        mactivity = this;
        dbhr = new DatabaseHelper_Registration(this);
        gsr = dbhr.Select_Detail();
        Every_Time et = new Every_Time();
        et.Insert_data(this, "Ask Question", "");
        // The rest of onCreate still runs after this dialog is shown, so the screen is fully set
        // up behind it.
        if (gsr.size() == 0) {
            AlertDialog.Builder build = new AlertDialog.Builder(mactivity);
            build.setMessage("For Q&A Registration is compulsory");
            build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Ask_Que.this, Registration.class);
                    startActivity(intent);
                    finish();
                }
            });
            // Back on this dialog leaves the screen too: no question can be sent unregistered
            build.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    finish();
                }
            });
            build.show();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadAdView(getString(R.string.Banner_AskQA));
        edque = findViewById(R.id.askq_ed_que);
        btnask = findViewById(R.id.askq_btn_ask);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        btnask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before any of the dialogs below appears.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (Utility.isOnline(mactivity)) {
                    // The length must be more than 2 characters: "abc" passes and "ab" fails.
                    // Spaces count, so three spaces also pass.
                    if (edque.getText().toString().length() > 2) {
                        question = edque.getText().toString();
                        AlertDialog.Builder build = new AlertDialog.Builder(mactivity);
                        build.setMessage("Are you sure to ask this question?");
                        build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                new DownloadWebPageTask().execute();
                            }
                        });
                        // "No" only dismisses the dialog; nothing is sent and the text stays in
                        // the field.
                        build.setNegativeButton("No", null);
                        build.show();
                    } else {
                        AlertDialog.Builder build = new AlertDialog.Builder(mactivity);
                        build.setMessage("Ask Proper Question.");
                        build.setPositiveButton("OK", null);
                        build.show();
                    }
                } else {
                    // Offline: a dismissable notice is shown, and the typed question stays in the
                    // field.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
                    builder.setMessage("Connection Problem.\nCheck Your Internet Connection");
                    builder.setPositiveButton("OK", null);
                    builder.setCancelable(true);
                    builder.create().show();
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Holds the service reply; it is set only when the call and reading the reply both succeed.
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
            // Cancelling dismisses only the spinner; the send still completes and onPostExecute
            // still runs.
            progDailog.setCancelable(true);
            progDailog.show();
        }

        // Background work is completed here
        @Override
        protected String doInBackground(String... urls) {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            PropertyInfo questionOriginal = new PropertyInfo();
            questionOriginal.setName("QuestionOriginal");
            questionOriginal.setValue(question);
            questionOriginal.setType(String.class);
            request.addProperty(questionOriginal);

            PropertyInfo name = new PropertyInfo();
            name.setName("AskedByName");
            // Name and city are joined with a comma, so name X and city Y are sent as "X,Y".
            name.setValue(gsr.get(0).getName().toString() + "," + gsr.get(0).getCity().toString());
            name.setType(String.class);
            request.addProperty(name);

            PropertyInfo mobile = new PropertyInfo();
            mobile.setName("AskedByMobileNo");
            mobile.setValue(gsr.get(0).getMobile().toString());
            mobile.setType(String.class);
            request.addProperty(mobile);

            PropertyInfo email = new PropertyInfo();
            email.setName("AskedByEmail");
            email.setValue(gsr.get(0).getEmail().toString());
            email.setType(String.class);
            request.addProperty(email);

            PropertyInfo IMEI = new PropertyInfo();
            IMEI.setName("AskedByIMEI");
            IMEI.setValue(gsr.get(0).getIMEI().toString());
            IMEI.setType(String.class);
            request.addProperty(IMEI);

            PropertyInfo AppName = new PropertyInfo();
            AppName.setName("AppName");
            // Identifies the sending app to the service alongside the fixed platform value
            // "Android".
            AppName.setValue(Constant.AppName);
            AppName.setType(String.class);
            request.addProperty(AppName);

            PropertyInfo Platform = new PropertyInfo();
            Platform.setName("Platform");
            Platform.setValue("Android");
            Platform.setType(String.class);
            request.addProperty(Platform);

            //Create envelope
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);

            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            try {
                httpTransport.call(SOAP_ACTION, envelope);
                // A fault or transport failure is caught below (in ksoap2, SoapFault is an
                // IOException) and leaves webResponse unchanged.
                webResponse = envelope.getResponse().toString();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            return webResponse;
        }

        @Override
        protected void onPostExecute(String result) {
            progDailog.dismiss();
            // the service took no question: it stays for another try
            if (result.length() == 0) {
                Toast.makeText(mactivity.getBaseContext(), "Sending failed, please try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Any non-empty reply counts as success; the field is cleared and the screen closes.
            Toast.makeText(mactivity.getBaseContext(), "Thank You..", Toast.LENGTH_SHORT).show();
            edque.setText("");
            finish();
        }
    }
}
