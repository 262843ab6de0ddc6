/*
 * Shows the cyber centers stored locally for the city passed in the "city" extra, and opens
 * College_Detail for a tapped center. The visit is logged with the full city text, and the title
 * uses that same text. The database lookup uses only the part before any parenthesis.
 */
package com.norvonor.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.adapter.Adapter_Helpcenter;
import com.norvonor.data.Every_Time;
import com.norvonor.databasehelper.DatabaseHelperforHelpcenter;
import com.norvonor.gettersetter.Helpcenter;

import java.util.ArrayList;

public class HelpCenter_Detail extends BaseActivity {

	Activity mactivity;
	ListView listhelpcenter;
	ArrayList<Helpcenter> arrayhelpcenter;
	DatabaseHelperforHelpcenter dbhhc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_helpcenter);
		super.onCreate(savedInstanceState);

		mactivity = this;

		loadAdView(getString(R.string.Banner_HelpCenter));

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		listhelpcenter = findViewById(R.id.bankandhelpcenter_helpcenterlist);

		Intent in = getIntent();
		String city = in.getStringExtra("city");
		new Every_Time().Insert_data(this, "Cyber Centers", city);

		setTitle("Cyber Centers in " + city);

		dbhhc = new DatabaseHelperforHelpcenter(this);

		// Example: "Alpha (North)" splits into "Alpha " and "North)", and trim gives "Alpha"; text
		// with no parenthesis is used as it is.
		String[] cityname = city.split("\\(", 0);

		arrayhelpcenter = dbhhc.select_helpcenter(cityname[0].trim());

		if (arrayhelpcenter.size() > 0) {
			Adapter_Helpcenter adapter = new Adapter_Helpcenter(mactivity,
					arrayhelpcenter);
			listhelpcenter.setAdapter(adapter);


		} else {

			// With no centers, the list is hidden rather than shown empty.
			listhelpcenter.setVisibility(View.GONE);

		}

		listhelpcenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				TextView collegeid = view
						.findViewById(R.id.list_helpcenter_tv_collegeid);

				// The college ID is read from the row's text. Rows whose ID is zero or negative do
				// nothing when tapped, and non-numeric text throws NumberFormatException.
				int cid = Integer.parseInt(collegeid.getText().toString());

				if (cid > 0) {

					Intent goto_college_detail = new Intent(
							HelpCenter_Detail.this, College_Detail.class);
					goto_college_detail.putExtra("CollegeID", cid);
					startActivity(goto_college_detail);
				}

			}
		});
	}


}
