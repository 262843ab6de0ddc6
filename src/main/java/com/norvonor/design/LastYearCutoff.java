/*
 * Collects a merit number, category, college type and board from a form, checks that the merit
 * lies between 1 and 99999, and opens College_List with query-ready values as extras. City and
 * college choices are picked on the Select_City and Select_College screens. This activity shares
 * them through public static lists, which onCreate recreates empty and which Reset fills with
 * every city and college read from the local databases. Each Show press also logs an event through
 * Every_Time. Pressing back shows an ad and then finishes.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.advertise.Advertise;
import com.norvonor.data.Every_Time;
import com.norvonor.databasehelper.DatabaseHelperCity;
import com.norvonor.databasehelper.DatabaseHelperSelectCollege;
import com.norvonor.databasehelper.DatabaseHelpercutoff;
import com.norvonor.gettersetter.GetterSetter_City;
import com.norvonor.gettersetter.GetterSetter_College;
import com.norvonor.gettersetter.GetterSetter_CutOff;

import java.util.ArrayList;
import java.util.List;

public class LastYearCutoff extends BaseActivity {

    /**
     * Being static, these labels can be reached without an instance; each onCreate rebinds them to
     * the newest screen's views.
     */
    public static TextView tvselectcollege, tvcity;
    ImageView imgCityArrow, ImgClgArrow;
    TextView tvcategory, tvcollegetype;
    RadioButton rbgb, rbcbse;
    Spinner spcategory, spcollegetype;
    InputMethodManager inputMethodManager;
    EditText edmeritno;
    TextView tvmeritno;
    Button btnshow, btnreset;
    /**
     * Created empty in every onCreate and filled here only by Reset: city names in city_value,
     * college ids in favouritcollege.
     */
    public static List<String> city_value;
    public static List<GetterSetter_CutOff> arraycutoff;
    public static List<Integer> favouritcollege;
    /**
     * Stays 0 until Show parses the merit text.
     */
    long meritno_value = 0;
    /**
     * After Show runs, category_value holds a closing-rank column name and collegetype_value holds
     * "All", "1" or "2".
     */
    String category_value = "",
            collegetype_value = "";
    /**
     * Loaded once in onCreate; Reset copies from these snapshots, so rows added to the databases
     * later are not picked up until the activity is created again.
     */
    ArrayList<GetterSetter_City> arraycity;
    DatabaseHelperSelectCollege dbhsc;
    ArrayList<GetterSetter_College> arraycollege;
    Activity mactivity;
    DatabaseHelpercutoff dbhcutoff;
    public static TextView tvbranch;
    public List<String> listDataHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cutoff);
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setTitle("Search Architecture Colleges");
        // Every creation replaces the shared lists with empty ones, discarding any selections made
        // through an earlier instance.
        city_value = new ArrayList<String>();
        arraycutoff = new ArrayList<GetterSetter_CutOff>();
        favouritcollege = new ArrayList<Integer>();
        dbhcutoff = new DatabaseHelpercutoff(this);

        mactivity = this;

        loadAdView(getString(R.string.Banner_Cutoff));

        listDataHeader = new ArrayList<String>();
        listDataHeader.add("Branch");
        listDataHeader.add("City");

        edmeritno = findViewById(R.id.cbselection_ed_meritno);
        spcategory = findViewById(R.id.cbselection_sp_category1);
        spcollegetype = findViewById(R.id.cbselection_sp_collegetype1);

        // Spinner entries come from string-array resources, and Show compares the selected text
        // against fixed strings, so the array entries must match those spellings.
        ArrayAdapter<CharSequence> adaptercollegetype = ArrayAdapter
                .createFromResource(this, R.array.CollegeType,
                        R.layout.simple_spinner_item);
        adaptercollegetype
                .setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spcollegetype.setAdapter(adaptercollegetype);

        ArrayAdapter<CharSequence> adaptercat = ArrayAdapter
                .createFromResource(this, R.array.Category,
                        R.layout.simple_spinner_item);
        adaptercat
                .setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spcategory.setAdapter(adaptercat);

        btnshow = findViewById(R.id.cbselection_btn_show);
        btnreset = findViewById(R.id.cbselection_btn_reset);
        tvselectcollege = findViewById(R.id.cbselection_tv_selectcollege);
        tvcity = findViewById(R.id.cbselection_tv_selectcity);
        imgCityArrow = findViewById(R.id.cbselection_img_selectcity);
        ImgClgArrow = findViewById(R.id.cbselection_img_selectcollege);
        tvmeritno = findViewById(R.id.cbselection_tv_meritno);
        tvcategory = findViewById(R.id.cbselection_tv_category1);
        tvcollegetype = findViewById(R.id.cbselection_tv_collegetype);

        rbgb = findViewById(R.id.cbselection_rb_gb);
        rbcbse = findViewById(R.id.cbselection_rb_cbse);

        // Defaults the merit to "1" and puts the cursor after it; setSelection(1) needs the text
        // to be at least one character long.
        edmeritno.setText("1");
        edmeritno.setSelection(1);

        // The label and its arrow image open the same picker, here and for the city pair below.
        tvselectcollege.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(LastYearCutoff.this,
                        Select_College.class);
                startActivity(intent);
            }
        });

        ImgClgArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(LastYearCutoff.this,
                        Select_College.class);
                startActivity(intent);
            }
        });

        tvcity.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Intent intent = new Intent(LastYearCutoff.this, Select_City.class);
                startActivity(intent);
            }
        });

        imgCityArrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(LastYearCutoff.this, Select_City.class);
                startActivity(intent);
            }
        });

        // The keyboard stays hidden when the screen opens, even though the merit field requests
        // focus further down.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        DatabaseHelperCity dbhc = new DatabaseHelperCity(this);
        arraycity = dbhc.select_City();

        dbhsc = new DatabaseHelperSelectCollege(this);
        arraycollege = dbhsc.select_colleges();

        btnreset.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Clearing first keeps repeated Reset presses from appending duplicate cities and
                // ids.
                arraycutoff.clear();
                city_value.clear();
                favouritcollege.clear();
                edmeritno.setText("1");
                edmeritno.setSelection(1);
                spcategory.setSelection(0);
                spcollegetype.setSelection(0);
                rbgb.setChecked(true);

                // Reset selects every city and every college
                for (int i = 0; i < arraycity.size(); i++) {
                    city_value.add(arraycity.get(i).getCityname());
                }

                for (int i = 0; i < arraycollege.size(); i++) {
                    // The id goes through its string form and Integer.parseInt, so an id whose
                    // text is not a plain integer throws NumberFormatException.
                    favouritcollege.add(Integer.parseInt(arraycollege.get(i).getCollegeid() + ""));
                }
                tvcity.setText("All City");
                tvselectcollege.setText("All College");
            }
        });

        edmeritno.requestFocus(0);

        btnshow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Only empty text is caught here; text that Long.parseLong cannot read, such as
                // "12a" or a value past the long range, throws NumberFormatException.
                if (edmeritno.getText().toString().length() > 0) {

                    meritno_value = Long.parseLong(edmeritno.getText()
                            .toString());

                    // Both ends are exclusive, so the accepted range is 1 to 99999: 0 and 100000
                    // both reach the dialog.
                    if (meritno_value < 100000 && meritno_value > 0) {

                        // The comparison ignores case, and any entry other than OPEN, SEBC, SC or
                        // ST falls through to the EBC column.
                        category_value = spcategory.getSelectedItem()
                                .toString();

                        // Map the category to its closing rank column
                        if (category_value.equalsIgnoreCase("OPEN"))
                            category_value = "INS_Cutoff.OpenClosingRank";
                        else if (category_value.equalsIgnoreCase("SEBC"))
                            category_value = "INS_Cutoff.SebcClosingRank";
                        else if (category_value.equalsIgnoreCase("SC"))
                            category_value = "INS_Cutoff.SCClosingRank";
                        else if (category_value.equalsIgnoreCase("ST"))
                            category_value = "INS_Cutoff.STClosingRank";
                        else
                            category_value = "INS_Cutoff.EBCClosingRank";

                        collegetype_value = spcollegetype.getSelectedItem()
                                .toString();

                        // "All" passes through unchanged, "SFI" becomes "2", and every other entry
                        // becomes "1".
                        if (collegetype_value.equalsIgnoreCase("All"))
                            collegetype_value = "All";
                        else if (collegetype_value.equalsIgnoreCase("SFI"))
                            collegetype_value = "2";
                        else
                            collegetype_value = "1";

                        // The board is CBSE only when the GB radio button is unchecked.
                        String board = "GB";

                        if (rbgb.isChecked())
                            board = "GB";
                        else
                            board = "CBSE";

                        Every_Time ev = new Every_Time();
                        // Built from the raw spinner text rather than the mapped values; merit
                        // 250, category "OPEN" and type "All" give "$250$OPEN$All".
                        String str = "$" + meritno_value + "$"
                                + spcategory.getSelectedItem().toString().trim()
                                + "$" + spcollegetype.getSelectedItem().toString();
                        ev.Insert_data(mactivity, "Cutoff Show", str);

                        Intent intent = new Intent(LastYearCutoff.this,
                                College_List.class);

                        // Stored as a long extra, so the receiver has to read it back as a long.
                        intent.putExtra("MeritNO", meritno_value);
                        intent.putExtra("Board", board);
                        intent.putExtra("Category_value", category_value);
                        intent.putExtra("CollegeType", collegetype_value);
                        startActivity(intent);
                    } else {
                        // Wrapping the activity in a Holo light dialog theme styles the alert; the
                        // OK button has no listener and only dismisses it.
                        ContextThemeWrapper ctw = new ContextThemeWrapper(mactivity, android.R.style.Theme_Holo_Light_Dialog);
                        AlertDialog.Builder alertbuilder = new AlertDialog.Builder(ctw);
                        alertbuilder.setMessage("Merit must be between 1 to 99999");
                        alertbuilder.setPositiveButton("OK", null);
                        alertbuilder.setCancelable(true);
                        alertbuilder.create().show();
                    }
                } else {
                    ContextThemeWrapper ctw = new ContextThemeWrapper(mactivity, android.R.style.Theme_Holo_Light_Dialog);
                    AlertDialog.Builder alertbuilder = new AlertDialog.Builder(ctw);
                    alertbuilder.setMessage("Enter Merit No.");
                    alertbuilder.setPositiveButton("OK", null);
                    alertbuilder.setCancelable(true);
                    alertbuilder.create().show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Advertise show_ad = new Advertise();
        show_ad.disp_ad(LastYearCutoff.this);
        finish();
    }

}
