/*
 * Lists the bank branches in a city that is passed in the intent, reading them from a local
 * database. The city text is cut at its first "(" and trimmed before the lookup. When no branch
 * matches, both list containers are hidden.
 */
package com.norvonor.design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norvonor.R;
import com.norvonor.adapter.Adapter_Bankbranch;
import com.norvonor.data.Every_Time;
import com.norvonor.databasehelper.DatabaseHelperforbankbranch;
import com.norvonor.gettersetter.Bank;

import java.util.ArrayList;

public class Bank_Detail extends BaseActivity {
    DatabaseHelperforbankbranch dbhbb;
    ListView listbank;
    ArrayList<Bank> arraybank;
    Activity mactivity;
    LinearLayout llbank,llbanklist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_bank);
        super.onCreate(savedInstanceState);
        setTitle("Bank Detail");
        mactivity=this;
        loadAdView(getString(R.string.Banner_BankBranch));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        listbank=findViewById(R.id.bankandhelpcenter_banklist);
        llbank=findViewById(R.id.bankandhelpcenter_llbank);
        llbanklist=findViewById(R.id.bankandhelpcenter_llbanklist);
        String city=getIntent().getStringExtra("city");
        dbhbb=new DatabaseHelperforbankbranch(this);
        Every_Time et=new Every_Time();
        et.Insert_data(this,"Bank Branch",city);
        setTitle("Branches in "+city);
        // Only the part before the first "(" is looked up, so "City (State)" becomes "City " and
        // then, after trimming, "City". Text with no "(" is used whole.
        String citynew[]=city.split("\\(");
        arraybank = dbhbb.select_Bank(citynew[0].trim());
        // The list and its container are shown only when rows exist. Otherwise both the bank
        // container and the list container are hidden.
        if (arraybank.size() > 0) {
            listbank.setAdapter(new Adapter_Bankbranch(mactivity, arraybank));
            llbank.setVisibility(View.VISIBLE);
        } else {
            llbank.setVisibility(View.GONE);
            llbanklist.setVisibility(View.GONE);
        }

    }
}
