/*
 * Shows a stored HTML page chosen by the From extra, which also becomes the screen title and the
 * label passed to Every_Time. Each recognised label, matched ignoring case, maps to a key or query
 * on DataBaseHelperHTML. The returned HTML is loaded into the single WebView through
 * setWebViewData.
 */
package com.norvonor.design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.norvonor.R;
import com.norvonor.data.Every_Time;
import com.norvonor.databasehelper.DataBaseHelperHTML;

public class CommonHTML extends BaseActivity {
    DataBaseHelperHTML dbHTML;
    WebView web;
    Activity mactivity;
    String strFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commonhtml);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        strFrom = getIntent().getStringExtra("From");
        setTitle(strFrom);
        new Every_Time().Insert_data(CommonHTML.this, strFrom, "");
        loadAdView(getString(R.string.Banner_NewsDetail));
        mactivity = this;
        web = findViewById(R.id.admission_web);
        dbHTML = new DataBaseHelperHTML(CommonHTML.this);

        String strHTML = "";
        // Any label not listed here shows Disclaimer.strWebforDashboard instead of a database
        // page.
        if (strFrom.equalsIgnoreCase("Key Dates")) {
            strHTML = dbHTML.getKeyDates("keydates");
            setWebViewData(web, strHTML);
        }else if (strFrom.equalsIgnoreCase("NATA")) {
            strHTML = dbHTML.getKeyDates("nata");
            setWebViewData(web, strHTML);
        } else if (strFrom.equalsIgnoreCase("COA")) {
            strHTML = dbHTML.getKeyDates("coa");
            setWebViewData(web, strHTML);
        } else if (strFrom.equalsIgnoreCase("Scholarship")) {
            strHTML = dbHTML.getScholarship();
            setWebViewData(web, strHTML);
        } else if (strFrom.equalsIgnoreCase("NIT SPA Cut Off")) {
            strHTML = dbHTML.getNITSPACutOff("nitspacutoff");
            setWebViewData(web, strHTML);
        } else {
            setWebViewData(web, Disclaimer.strWebforDashboard);
        }

    }


}
