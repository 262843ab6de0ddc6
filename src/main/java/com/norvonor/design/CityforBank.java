/*
 * Lists the cities that have bank branches in the local database, lets the user narrow them by
 * typing, and opens Bank_Detail for a tapped city. onCreate sets the layout, reads the city list
 * once into the city field and binds it to the list. It then attaches a text filter and a click
 * handler, and both work from that stored list.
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
import android.widget.ListView;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.adapter.CityforBankAdapter;
import com.norvonor.databasehelper.DatabaseHelpercityforbank;
import com.norvonor.gettersetter.City;

import java.util.ArrayList;

public class CityforBank extends BaseActivity{
    ListView list1;
    Activity mactivity;
    EditText cityname;
    DatabaseHelpercityforbank dbhcb;
    ArrayList<City> city;
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before super.onCreate so BaseActivity can find the banner container
        // when it looks it up.
        setContentView(R.layout.activity_cityforbank_helpcenter);
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.bank_name));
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
        // Above KITKAT each row carries its branch count, so a city with 12 branches shows as
        // "Pune (12)"; older versions get plain distinct names.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT){
            city=dbhcb.select_City("select city||' ('||count(city)||')' as city from BankBranch group by city order by city");
        }else{
            city=dbhcb.select_City("select distinct City as city from BankBranch ORDER BY City");
        }
        // With no cities a dismissible dialog appears and no adapter is set, leaving the list
        // empty.
        if(city.size()<1)
        {
            AlertDialog.Builder ad=new AlertDialog.Builder(mactivity);
            ad.setMessage("Sorry Bank detail is not available");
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
                    // Case-insensitive substring match on the trimmed input, so empty input
                    // matches every city; on newer versions the count suffix is part of the text,
                    // so typed digits can match it too.
                    if (c.getCityname().toLowerCase().contains(s.toString().trim().toLowerCase()))
                    {
                        temp.add(c);
                    }
                }
                // Each keystroke builds a new adapter from the full stored list, so deleting
                // characters brings earlier matches back.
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
                // The city is read from the tapped row's text, so on newer versions the extra
                // holds the count suffix too, such as "Pune (12)".
                TextView tv=view.findViewById(R.id.list_cityforbank_tv_cityname);
                String selectedcity=tv.getText().toString();
                Intent intent=new Intent(CityforBank.this,Bank_Detail.class);
                intent.putExtra("city",selectedcity);
                startActivity(intent);
            }
        });
    }
}
