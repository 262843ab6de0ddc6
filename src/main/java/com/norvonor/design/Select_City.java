/*
 * Lets the user pick cities for the last-year cutoff screen by writing names into
 * LastYearCutoff.city_value and setting the LastYearCutoff.tvcity label, both static members of
 * that other screen. The full list is loaded once from the city database, and a search box
 * rebuilds the adapter over the matching cities. Three buttons clear the choice, select every
 * city, or confirm it. Opening the screen always starts with every city selected, and both OK and
 * Back set the label from how many names are chosen before closing.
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
import com.norvonor.adapter.City_Adapter;
import com.norvonor.data.Every_Time;
import com.norvonor.databasehelper.DatabaseHelperCity;
import com.norvonor.gettersetter.GetterSetter_City;

import java.util.ArrayList;

public class Select_City extends BaseActivity {
    ListView list1;
    DatabaseHelperCity dbhc;
    EditText edsearch;
    Button btnok, btnall, btnclear;
    Activity mactivity;
    /**
     * Full city list from the database, never changed after loading; every filter and reset starts
     * from it.
     */
    ArrayList<GetterSetter_City> arraycity;
    InputMethodManager inputMethodManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mactivity = this;

        setTitle("Select City");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        new Every_Time().Insert_data(this, "Cutoff City","");
        loadAdView(getString(R.string.Banner_SelectCity));

        list1 = findViewById(R.id.selectcity_list);
        edsearch = findViewById(R.id.city_ed_search);
        dbhc = new DatabaseHelperCity(Select_City.this);
        arraycity = dbhc.select_City();
        list1.setAdapter(new City_Adapter(Select_City.this, arraycity, list1));

        btnok = findViewById(R.id.city_btn_ok);
        btnclear = findViewById(R.id.city_btn_reset);
        btnall = findViewById(R.id.city_btn_all);

        edsearch.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Matches are case-insensitive substrings of the trimmed query, checked against the
            // full list, so deleting characters widens the results again. Typing "pun" keeps Pune,
            // and an empty query keeps every city.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArrayList<GetterSetter_City> arrayfiltered = new ArrayList<>();
                for (GetterSetter_City city : arraycity) {
                    if (city.getCityname().toLowerCase().contains(s.toString().trim().toLowerCase())) {
                        arrayfiltered.add(city);
                    }
                }
                list1.setAdapter(new City_Adapter(mactivity, arrayfiltered,list1));
            }

            public void afterTextChanged(Editable s) {
            }
        });

        btnclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection is shown as All City, the same label OK gives when nothing is
                // chosen.
                LastYearCutoff.city_value.clear();
                LastYearCutoff.tvcity.setText("All City");
                list1.setAdapter(new City_Adapter(Select_City.this, arraycity, list1));

            }
        });
        btnok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // All chosen or none chosen both read All City. Otherwise the count is shown, so 3
                // of 40 gives Cities (3 Selected).
                if ((arraycity.size() == LastYearCutoff.city_value.size()) || (LastYearCutoff.city_value.size() == 0)){
                    LastYearCutoff.tvcity.setText("All City");
                } else {
                    LastYearCutoff.tvcity.setText("Cities (" + LastYearCutoff.city_value.size() + " Selected)");
                }
                finish();
            }
        });
        btnall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clearing first means the list ends up with one entry per city, in database
                // order.
                LastYearCutoff.city_value.clear();
                for (int n = 0; n < arraycity.size(); n++) {
                    LastYearCutoff.city_value.add(arraycity.get(n).getCityname());
                }
                LastYearCutoff.tvcity.setText("All City");
                list1.setAdapter(new City_Adapter(mactivity, arraycity, list1));
            }
        });
        // Runs after the listener is set, so each opening replaces any earlier choice with all
        // cities.
        btnall.callOnClick();
    }

    /**
     * Back repeats the OK button's labelling instead of calling the default handler, then closes.
     */
    public void onBackPressed() {
        if ((arraycity.size() == LastYearCutoff.city_value.size()) || (LastYearCutoff.city_value.size() == 0)){
            LastYearCutoff.tvcity.setText("All City");
        } else {
            LastYearCutoff.tvcity.setText("Cities (" + LastYearCutoff.city_value.size() + " Selected)");
        }
        finish();
    }
}
