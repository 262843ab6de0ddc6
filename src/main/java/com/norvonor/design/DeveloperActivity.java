/*
 * Fills the base developer screen by passing the package name, a share message, two credit names
 * and an update callback to setDeveloperScreenDetail, then hands its result to the base onCreate.
 */
package com.norvonor.design;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.priletia.BaseDeveloperActivity;

public class DeveloperActivity extends BaseDeveloperActivity {

    TextView appinfo;
    ImageView imgDarshan,imgAswdc;
    TextView iclike, icupdate, icshare, icphone, icrate, icmail, icweb, icapp;
    LinearLayout likefb, moreapps, share, rate, update, email, call, web;
    WebView wvdetail;
    Toolbar tb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(
                setDeveloperScreenDetail(
                        getPackageName(),
                        "Downloaded App of Gujarat Architecture Admission-2022 from Play Store: http://applink.example/app",
                        "Prof. Alan Mercer", "Dr. Ravi Tandon",
                        () ->{
                            // After Update starts, finishAffinity closes this activity and those
                            // below it in the task with the same affinity, so back cannot return
                            // to them.
                            startActivity(new Intent(this, Update.class));
                            finishAffinity();
                        } // opens the database update screen
                )
        );
    }

}
