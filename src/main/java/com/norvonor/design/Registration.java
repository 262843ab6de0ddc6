/*
 * Collects a user's name, country code, mobile number, email and city, checks each one in turn,
 * and when the device is online sends them with the device IMEI, app name and app version to a
 * SOAP service on a background task. The click handler fills the form values into activity fields,
 * and the task's doInBackground and onPostExecute read them later. A non-empty reply stores the
 * same details with the current date in a local database, creates an empty file on external
 * storage and closes the screen. An empty reply leaves the form open for another try, and Skip
 * closes the screen without sending anything.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.norvonor.R;
import com.norvonor.databasehelper.DatabaseHelper_Registration;
import com.norvonor.util.Constant;
import com.norvonor.util.Utility;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Registration extends AppCompatActivity {

    /**
     * Held so the inner listeners and the task can use the activity as their context.
     */
    Activity mactivity;
    EditText edname, edcode, edmobile, edemail, edcity;
    /**
     * Filled from the fields on each Register click and read later by DownloadWebPageTask; before
     * sending, mobile is replaced by the number with the code in front.
     */
    String name, code, mobile, email, city;
    Button btnreg, btnskip;
    /**
     * Read from string resources in onCreate. SOAP_ACTION is the namespace followed by the insert
     * method name, so both must be set before the task runs.
     */
    private String NAMESPACE, METHOD_NAME, SOAP_ACTION, URL;
    /**
     * Reply text shared with the task. It starts empty and a failed call leaves it unchanged, so
     * onPostExecute sees an empty string when no reply has ever arrived.
     */
    private String webResponse="";
    String imei,app_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mactivity = this;
        NAMESPACE = getResources().getString(R.string.NAMESPACE);
        URL = getResources().getString(R.string.URL);
        SOAP_ACTION = getResources().getString(R.string.NAMESPACE) +
                getResources().getString(R.string.METHOD_Insert);
        METHOD_NAME = getResources().getString(R.string.METHOD_Insert);
        // Read once when the screen opens and sent with every registration attempt.
        imei = Utility.getIMEI(Registration.this);

        setTitle("Registration");
        setContentView(R.layout.activity_registration);

        btnreg = findViewById(R.id.registration_btn_register);
        btnskip = findViewById(R.id.registration_btn_skip);
        edname = findViewById(R.id.registration_ed_name);
        edcode = findViewById(R.id.registration_ed_code);
        edmobile = findViewById(R.id.registration_ed_mob);
        edemail = findViewById(R.id.registration_ed_email);
        edcity = findViewById(R.id.registration_ed_city);

        btnreg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                name = edname.getText().toString();
                mobile = edmobile.getText().toString();
                email = edemail.getText().toString();
                city = edcity.getText().toString();
                code = edcode.getText().toString();
                Matcher matcher = null;

                Pattern pattern;
                String EMAIL_PATTERN = "^([a-zA-Z0-9_.-])+@([a-zA-Z0-9_.-])+\\.([a-zA-Z])+([a-zA-Z])+";
                pattern = Pattern.compile(EMAIL_PATTERN);
                matcher = pattern.matcher(email);
                // The checks run in this order and stop at the first failure, so each click shows
                // at most one field error; a two-letter name is flagged even when the email is
                // also invalid.
                if (name.length() < 3) {
                    edname.setError("Enter Proper Name");
                }
                else if (code.length() < 2) {
                    edcode.setError("Enter Proper Code");
                }
                else if (mobile.length() != 10) {
                    edmobile.setError("Enter 10 digit Mobile Number");
                } else if (!matcher.matches()) {
                    edemail.setError("Enter Proper Email");
                } else if (city.length() < 3) {
                    edcity.setError("Enter Proper City Name");
                } else if (Utility.isOnline(mactivity)) {
                    // The code is put in front only after every check passes: code 91 with
                    // 9876543210 gives 919876543210, which is both sent and stored locally. Each
                    // click re-reads the field, so a retry does not add the code twice.
                    mobile = code + mobile;
                    new DownloadWebPageTask().execute();

                } else {
                    // Offline: an alert is shown, nothing is sent and the form keeps its values.
                    AlertDialog.Builder usealertbuilder = new AlertDialog.Builder(mactivity);
                    usealertbuilder.setMessage("Connection Problem.\nCheck Your Internet Connection");
                    usealertbuilder.setPositiveButton("OK", null);
                    usealertbuilder.setCancelable(true);
                    AlertDialog usealert = usealertbuilder.create();
                    usealert.show();
                    usealertbuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
                }

            }
        });
        // Leaves without registering; nothing is sent or stored.
        btnskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Runs the registration call off the main thread and handles the reply on it. It takes no
     * parameters and returns the reply text.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        ProgressDialog progDailog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progDailog = new ProgressDialog(mactivity);
            progDailog.setMessage("Sending...");
            progDailog.setIndeterminate(false);
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog is cancelable, so the user can dismiss the spinner. There is no cancel
            // listener, so the call keeps running and onPostExecute still follows.
            progDailog.setCancelable(true);
            progDailog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Seven string properties are added in this order. The mobile value already carries
            // the country code, and Remarks carries the app version.
            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo property1 = new PropertyInfo();
            property1.setName("IMEI");
            property1.setValue(imei);
            property1.setType(String.class);
            Request.addProperty(property1);

            PropertyInfo property2 = new PropertyInfo();
            property2.setName("Name");
            property2.setValue(name);
            property2.setType(String.class);
            Request.addProperty(property2);

            PropertyInfo property3 = new PropertyInfo();
            property3.setName("MobileNo");
            property3.setValue(mobile);
            property3.setType(String.class);
            Request.addProperty(property3);

            PropertyInfo property4 = new PropertyInfo();
            property4.setName("Email");
            property4.setValue(email);
            property4.setType(String.class);
            Request.addProperty(property4);

            PropertyInfo property5 = new PropertyInfo();
            property5.setName("City");
            property5.setValue(city);
            property5.setType(String.class);
            Request.addProperty(property5);

            PropertyInfo property6 = new PropertyInfo();
            property6.setName("AppName");
            property6.setValue(Constant.AppName);
            property6.setType(String.class);
            Request.addProperty(property6);

            PropertyInfo property7 = new PropertyInfo();
            property7.setName("Remarks");
            property7.setValue(Constant.App_VERSION);
            property7.setType(String.class);
            Request.addProperty(property7);

            // SOAP 1.1 with ksoap2's dotNet flag set, for .NET-style serialization of the
            // parameters.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            try {
                httpTransport.call(SOAP_ACTION, envelope);
                // Network and parse failures are only logged. webResponse then keeps its earlier
                // value, which is empty unless a previous attempt got a reply.
                webResponse = envelope.getResponse().toString();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            return webResponse;

        }

        @Override
        protected void onPostExecute(String results) {
            progDailog.dismiss();
            // the service registered no one: nothing is stored and the form stays for another try
            if (results.length() == 0) {
                Toast.makeText(mactivity.getBaseContext(), "Sending failed, please try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stores the details exactly as sent, with the current time as Date.toString text, and
            // only after the service has replied.
            DatabaseHelper_Registration dbh=new DatabaseHelper_Registration(mactivity);
            Date date=new Date();
            String stringdate = date.toString();
            dbh.Insert_Detail(imei, name, mobile,  email, city, stringdate);

            Toast.makeText(mactivity.getBaseContext(), "Thank You..", Toast.LENGTH_SHORT).show();
            String extstore = Environment.getExternalStorageDirectory().getPath();
            // createNewFile makes an empty file named GNACPC under Android on external storage and
            // does nothing if it already exists. A failure is only logged, and the screen still
            // closes.
            File f = new File(extstore + "/Android/", "GNACPC");

            try {
                f.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            finish();
        }
    }
}
