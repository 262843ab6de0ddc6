/*
 * Lists the cities that have cyber centers, taken from the HelpCenter table through the same
 * helper and adapter the bank screen uses, and opens HelpCenter_Detail for a tapped city. onCreate
 * sets the layout, loads the cities once into the city field and shows them. A text filter and a
 * click handler then both read from that stored list.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.adapter.CityforBankAdapter;
import com.norvonor.databasehelper.DatabaseHelpercityforbank;
import com.norvonor.gettersetter.City;

import java.util.ArrayList;

public class CityforHelpcenter extends BaseActivity {
    ListView list1;
    Activity mactivity;
    EditText cityname;
    DatabaseHelpercityforbank dbhcb;
    ArrayList<City> city;
    LinearLayout llAd;
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Setting the layout before super.onCreate lets BaseActivity find the banner container;
        // the banner reuses the bank screen's ad unit string.
        setContentView(R.layout.activity_cityforbank_helpcenter);
        super.onCreate(savedInstanceState);
        setTitle("Cyber Centers");
        mactivity=this;
        loadAdView(getString(R.string.Banner_CityforBank));
        inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
//Call Field
        list1=findViewById(R.id.cityforbank_list1);
        cityname=findViewById(R.id.cityforbank_ed_cityname);
//Get Data from Database
        dbhcb=new DatabaseHelpercityforbank(this);
        // Above KITKAT rows are grouped with a center count, so a city with 3 centers appears as
        // "Pune (3)"; older versions list distinct names without counts.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT){
            city=dbhcb.select_City("select City||' ('||COUNT(City)||')' as city from HelpCenter GROUP BY City ORDER BY City");
        }else{
            city=dbhcb.select_City("select distinct City as city from HelpCenter ORDER BY City");
        }
        // An empty result shows a dismissible dialog and binds no adapter, so the list stays
        // blank.
        if(city.size()<1)
        {
            AlertDialog.Builder ad=new AlertDialog.Builder(mactivity);
            ad.setMessage("Sorry Cyber Centers detail is not available");
            ad.setPositiveButton("OK",null);
            ad.setCancelable(true);
            ad.create().show();
        }
        else
        {
            CityforBankAdapter cfba=new CityforBankAdapter(mactivity,city);
            list1.setAdapter(cfba);
        }
//		Filter Code
        cityname.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                ArrayList<City> temp=new ArrayList<City>();
                for(City c: city)
                {
                    // Matching ignores case and surrounding spaces in the input, and any city
                    // whose text contains the input is kept, so empty input keeps all of them.
                    if (c.getCityname().toLowerCase().contains(s.toString().trim().toLowerCase()))
                    {
                        temp.add(c);
                    }
                }
                // The filtered adapter is rebuilt from the full list each time, so shortening the
                // input widens the results again.
                CityforBankAdapter cfba=new CityforBankAdapter(mactivity,temp);
                list1.setAdapter(cfba);
            }
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        });

        list1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra passed on is the row's visible text, which on newer versions includes
                // the count suffix, for example "Pune (3)".
                TextView tv=view.findViewById(R.id.list_cityforbank_tv_cityname);
                String selectedcity=tv.getText().toString();
                Intent intent=new Intent(CityforHelpcenter.this,HelpCenter_Detail.class);
                intent.putExtra("city",selectedcity);
                startActivity(intent);
            }
        });
    }
}
