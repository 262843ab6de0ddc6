/*
 * Lets the user pick colleges for the last-year cutoff screen by storing their numeric ids in
 * LastYearCutoff.favouritcollege and setting the LastYearCutoff.tvselectcollege label, both static
 * members of that screen. Colleges are loaded once from the college database. The search box
 * rebuilds the adapter over colleges whose common name or address contains the query, and buttons
 * clear the choice, select all, or confirm. The screen opens with every college selected, and both
 * OK and Back write the label from the selection size before closing.
 */
package com.norvonor.design;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.norvonor.R;
import com.norvonor.adapter.College_adapter;
import com.norvonor.data.Every_Time;
import com.norvonor.databasehelper.DatabaseHelperSelectCollege;
import com.norvonor.gettersetter.GetterSetter_College;

import java.util.ArrayList;

public class Select_College extends BaseActivity {
    ListView list1;
    DatabaseHelperSelectCollege dbhsc;
    EditText edsearch;
    Button btnok, btnall, btnclear;
    Activity mactivity;
    /**
     * Full college list, unchanged after loading; filters and resets always start from it.
     */
    ArrayList<GetterSetter_College> arraycollege;
    InputMethodManager inputMethodManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_college);
        super.onCreate(savedInstanceState);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mactivity = this;
        setTitle("Colleges");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        new Every_Time().Insert_data(this, "Cutoff College","");
        loadAdView(getString(R.string.Banner_SelectCollege));

        list1 = findViewById(R.id.favourite_list);
        edsearch = findViewById(R.id.favourite_ed_search);
        dbhsc = new DatabaseHelperSelectCollege(Select_College.this);
        arraycollege = dbhsc.select_colleges();
        list1.setAdapter(new College_adapter(Select_College.this, arraycollege));

        btnok = findViewById(R.id.favourite_btn_ok);
        btnclear = findViewById(R.id.favourite_btn_reset);
        btnall = findViewById(R.id.favourite_btn_all);

        edsearch.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArrayList<GetterSetter_College> arrayfiltered = new ArrayList<>();
                for (GetterSetter_College college : arraycollege) {
                    // Either the common name or the address may match, case-insensitively and
                    // against the trimmed query, so searching a place name also finds colleges
                    // whose address contains it. An empty query keeps all colleges.
                    if (college.getCollegecommanname().toLowerCase().contains(s.toString().trim().toLowerCase()) || college.getAddress().toLowerCase().contains(s.toString().trim().toLowerCase())) {
                        arrayfiltered.add(college);
                    }
                }
                list1.setAdapter(new College_adapter(mactivity, arrayfiltered));
            }

            public void afterTextChanged(Editable s) {

            }
        });

        btnclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LastYearCutoff.favouritcollege.clear();
                // The list was just emptied, so this always reads College (0).
                LastYearCutoff.tvselectcollege.setText("College (" + LastYearCutoff.favouritcollege.size() + ")");
                list1.setAdapter(new College_adapter(mactivity, arraycollege));

            }
        });
        btnok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Every college selected, or none, is labelled All College; 5 of 120 gives
                // Colleges (5 Selected).
                if ((LastYearCutoff.favouritcollege.size() == arraycollege.size()) || (LastYearCutoff.favouritcollege.size() == 0)){
                    LastYearCutoff.tvselectcollege.setText("All College");
                } else {
                    LastYearCutoff.tvselectcollege.setText("Colleges (" + LastYearCutoff.favouritcollege.size() + " Selected)");

                }
                finish();
            }
        });
        btnall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                LastYearCutoff.favouritcollege.clear();
                for (int n = 0; n < arraycollege.size(); n++) {
                    // The id is turned into text and then parsed, so this works whether the getter
                    // returns a number or a numeric string. A non-numeric id throws
                    // NumberFormatException.
                    LastYearCutoff.favouritcollege.add(Integer.parseInt(arraycollege.get(n).getCollegeid() + ""));
                }
                LastYearCutoff.tvselectcollege.setText("All College");
                list1.setAdapter(new College_adapter(mactivity, arraycollege));
            }
        });
        // Called after the listener is attached, so each visit resets the choice to all colleges.
        btnall.callOnClick();
    }

    /**
     * Back labels the choice the way OK does, but with the singular College prefix, and closes
     * without calling the default handler.
     */
    public void onBackPressed() {
        if ((LastYearCutoff.favouritcollege.size() == arraycollege.size()) || (LastYearCutoff.favouritcollege.size() == 0)){
            LastYearCutoff.tvselectcollege.setText("All College");
        } else {
            LastYearCutoff.tvselectcollege.setText("College (" + LastYearCutoff.favouritcollege.size() + " Selected)");

        }
        finish();
    }
}
