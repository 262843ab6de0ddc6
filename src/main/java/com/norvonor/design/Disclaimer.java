/*
 * Shows a disclaimer page stored in the local database and, when online, checks the server's app
 * and data versions before the user moves on. onCreate loads the disclaimer HTML into the WebView
 * and starts GetAppVersion. Its background step makes one SOAP call and returns the raw text.
 * onPostExecute parses that text as a JSON array and reads the first object. It compares the
 * server codes with BuildConfig.VERSION_CODE to show a forced or a skippable store prompt;
 * otherwise databaseUpdate compares the local database version with AppVersionNo. The Continue
 * button goes to Home without waiting for the check.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonor.BuildConfig;
import com.norvonor.R;
import com.norvonor.databasehelper.AppVersion;
import com.norvonor.databasehelper.DatabaseHelper_Disclaimer;
import com.norvonor.util.Constant;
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

public class Disclaimer extends AppCompatActivity {

	Button btncontinue;
	WebView webview1;

	Activity mactivity;

	/**
	 * Static and filled from DashBoardMessage, so the value outlives this activity; it stays empty
	 * when the app is offline or the response cannot be read.
	 */
	public static String strWebforDashboard="";

	/**
	 * The server's data version, static, and set in onPostExecute before databaseUpdate is called;
	 * databaseUpdate depends on that order.
	 */
	public static int AppVersionNo;

	JSONObject jsonObject=null;

	/* App Update URL */

	String NAMESPACE_App="";
	String URL_App="";
	String SOAP_ACTION_App="";
	String METHOD_NAME_App="";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disclaimer);

		NAMESPACE_App=getResources().getString(R.string.NAMESPACE);
		URL_App=getResources().getString(R.string.URL);

		// The SOAP action is the namespace text followed directly by the method name, with no
		// separator added between them.
		SOAP_ACTION_App=getResources().getString(R.string.NAMESPACE)
				+ getResources().getString(R.string.METHOD_SelectByAppName);

		METHOD_NAME_App=getResources().getString(R.string.METHOD_SelectByAppName);

		setTitle("DISCLAIMER");
		mactivity=this;

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		btncontinue = findViewById(R.id.notice_btn_continue);
		webview1= findViewById(R.id.ans_web_ans);

		final DatabaseHelper_Disclaimer dbhDisclaimer=new DatabaseHelper_Disclaimer(this);
		String strDisclaimer=dbhDisclaimer.Select_Detail();


		webview1.loadData(strDisclaimer, "text/html", "utf-8");



		// When offline, no version check runs, and the disclaimer with its Continue button is all
		// the user sees.
		if(Utility.isOnline(Disclaimer.this))
		{

			GetAppVersion appversion=new GetAppVersion();

			try{
				appversion.execute();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}



		btncontinue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent goto_inside = new Intent(Disclaimer.this,Home.class);
				startActivity(goto_inside);
				// finish removes the disclaimer from the back stack, so Back from Home does not
				// return here.
				finish();

			}
		});

	}

	// Opens the update screen when the local database version is older than the server's
	void databaseUpdate(int databaseversion)
	{


		// Example: a local version of 3 and a server version of 5 open Update, while equal
		// versions leave the user on this screen.
		if(databaseversion<AppVersionNo)
		{
			Intent i_update=new Intent(Disclaimer.this, Update.class);
			startActivity(i_update);
			finish();
		}


	}


	public class GetAppVersion extends AsyncTask<String, Void, String>

	{

		JSONObject jsonObject_APP=null;
		ProgressDialog progDailog;
		private String webResponse_App="";


		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			progDailog = new ProgressDialog(mactivity);
			progDailog.setMessage("Loading...");
			progDailog.setIndeterminate(false);
			progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Cancelling only hides the spinner; the task keeps running and onPostExecute still
			// handles the result.
			progDailog.setCancelable(true);
			progDailog.show();


		}

		@Override
		protected String doInBackground(String... params)
		{

			SoapObject request=new SoapObject(NAMESPACE_App, METHOD_NAME_App);

			PropertyInfo propinfo=new PropertyInfo();
			propinfo.setName("AppName");
			propinfo.setValue(Constant.AppName);
			propinfo.setType(String.class);
			request.addProperty(propinfo);

			// dotNet makes ksoap2 encode the request the way .NET services expect.
			SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet=true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE httpTransport = new HttpTransportSE(URL_App);

			try{
				httpTransport.call(SOAP_ACTION_App, envelope);
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
			catch(XmlPullParserException e)
			{
				e.printStackTrace();
			}

			SoapPrimitive response = null;
			try{
				response=(SoapPrimitive)envelope.getResponse();
			}
			catch(SoapFault e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}



			// If the call or getResponse failed, response is null, toString throws, and the catch
			// absorbs it, so the empty webResponse_App is returned.
			try {
				webResponse_App=response.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return webResponse_App;
		}


		@Override
		protected void onPostExecute(String result) {
			progDailog.dismiss();
			JSONArray jArray_App = null;

			try {

				// An empty or non-JSON result throws here and leaves jArray_App null. The next
				// step then throws too, jsonObject stays null, and the version block below ends in
				// its catch with no dialog and no navigation.
				jArray_App = new JSONArray(result);

			} catch (Exception e) {
				e.printStackTrace();
			}
			try{

				jsonObject=jArray_App.getJSONObject(0);
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}


			try {


				// Each getInt or getString throws JSONException when its key is missing or its
				// value has the wrong type, and that skips every later line of this block,
				// including the dialogs and databaseUpdate.
				AppVersionNo=jsonObject.getInt("AppVersionNo");

				AppVersion appversion=new AppVersion(mactivity);
				int databaseversion= appversion.Select_Detail();
				int AndroidAppVersion=jsonObject.getInt("AndroidAppVersion"); // FOR HARD UPDATE
				int AndroidAppVersionSoft=jsonObject.getInt("AndroidAppVersionSoft"); // FOR SOFT UPDATE

				// Stored before the update branches, so it is kept even when a forced update
				// follows.
				strWebforDashboard=jsonObject.getString("DashBoardMessage");

				// The hard check runs first, so a value above this app's version code forces the
				// update even if the soft value is also above it. For example, with version code
				// 41, 42 forces the update, while 41 falls through to the soft check.
				if(AndroidAppVersion>BuildConfig.VERSION_CODE)
				{

					/* UPDATE NOT SKIP  */

					new AlertDialog.Builder(mactivity)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("Update")
							.setMessage("Please Update App!")
							.setCancelable(false)
							.setPositiveButton("Yes",new DialogInterface.OnClickListener()
							{

								@Override
								public void onClick(DialogInterface dialog,int which)
								{

									// The market URI opens this package's store listing. Because
									// the dialog cannot be cancelled and has only this button,
									// this is the one way past it, and the button also closes the
									// activity.
									Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
									startActivity(i);
									finish();

								}


							})
							.show();




				}

				else if(AndroidAppVersionSoft>BuildConfig.VERSION_CODE)
				{

					/* NOT HARD UPDATE BUT SOFT UPDATE WITH SKIP OPTION   */

					new AlertDialog.Builder(mactivity)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("Update")
							.setMessage("New version is available, Do you want to update!")
							.setCancelable(false)
							.setPositiveButton("Yes",new DialogInterface.OnClickListener()
							{

								@Override
								public void onClick(DialogInterface dialog,int which)
								{

									Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
									startActivity(i);
									finish();

								}


							})
							.setNegativeButton("Skip",new DialogInterface.OnClickListener() {


								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// Skip leads to the same data-version check as the no-update
									// path, using the local version that was read before the
									// dialog opened.
									databaseUpdate(databaseversion);

								}

							})
							.show();

				}

				else
				{
					databaseUpdate(databaseversion);

				}


			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}



		}


	}








}
