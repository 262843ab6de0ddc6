/*
 * Reports a screen visit to a SOAP web service in the background. Insert_data reads the namespace,
 * URL and method name from string resources and stores the display size, screen name and
 * parameters in fields. It starts the task only when Utility.isOnline reports a connection. The
 * task reads those fields on its worker thread, builds a request of seven string properties and
 * posts it in .NET style. The reply is never read, and network or parse errors are printed and
 * dropped.
 */
package com.norvonor.data;

import android.app.Activity;
import android.graphics.Point;
import android.os.AsyncTask;
import android.view.Display;

import com.norvonor.R;
import com.norvonor.util.Constant;
import com.norvonor.util.Utility;

import java.io.IOException;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Every_Time {
	String sname, sparameter;
	Activity mactivity;
	String NAMESPACE,URL,SOAP_ACTION,swidth,sheight,METHOD_NAME;
	/**
	 * Never reassigned, so the task always returns this initial value.
	 */
	private String webResponse = "";


	public void Insert_data(Activity activity,String screenname,String parameters) {

		NAMESPACE = activity.getResources().getString(R.string.NAMESPACE);
		URL =activity.getResources().getString(R.string.URL);
		// The SOAP action is the namespace followed directly by the method name, with no separator
		// added.
		SOAP_ACTION = activity.getResources().getString(R.string.NAMESPACE)+activity.getResources().getString(R.string.METHOD_Screenhit);
		METHOD_NAME=activity.getResources().getString(R.string.METHOD_Screenhit);
		mactivity = activity;
		Display display = mactivity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		// Width and height are kept as strings because every request property is sent with type
		// String.
		swidth = size.x+"";
		sheight = size.y+"";

		sname = screenname;
		sparameter = parameters;


		// When offline nothing is sent, and the hit is not queued or retried.
		if (Utility.isOnline(mactivity)) {
			new DownloadWebPageTask().execute();
		}
	}


	// sends the screen hit to the web service in the background
	private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... urls) {
			PropertyInfo pi;
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

			pi = new PropertyInfo();
			pi.setName("MobileNo");
			pi.setValue(Utility.getIMEI(mactivity));
			pi.setType(String.class);
			request.addProperty(pi);

			pi = new PropertyInfo();
			pi.setName("ScreenName");
			pi.setValue(sname);
			pi.setType(String.class);
			request.addProperty(pi);
			
			pi = new PropertyInfo();
			pi.setName("Parameter");
			pi.setValue(sparameter);
			pi.setType(String.class);
			request.addProperty(pi);

			pi = new PropertyInfo();
			pi.setName("ScreenHeight");
			pi.setValue(sheight);
			pi.setType(String.class);
			request.addProperty(pi);

			pi = new PropertyInfo();
			pi.setName("ScreenWidth");
			pi.setValue(swidth);
			pi.setType(String.class);
			request.addProperty(pi);

			pi = new PropertyInfo();
			pi.setName("AppName");
			pi.setValue(Constant.AppName);
			pi.setType(String.class);
			request.addProperty(pi);

			pi = new PropertyInfo();
			pi.setName("Remarks");
			// The app version constant travels in the Remarks slot.
			pi.setValue(Constant.App_VERSION);
			pi.setType(String.class);
			request.addProperty(pi);



			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
			// With dotNet set, ksoap2 formats the body the way .NET services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {
				// The call blocks this background thread until the service replies or the
				// transport fails.
				androidHttpTransport.call(SOAP_ACTION, envelope);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}
			 
			return webResponse;
			
		}
		@Override


		protected void onPostExecute(String results) {
		}
	}


}
