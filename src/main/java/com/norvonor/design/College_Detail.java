/*
 * Shows one college's details for the integer CollegeID extra. It reads the college row and its
 * closing-rank rows from local database helpers, writes them into the layout's text views, and
 * wires the website, email and phone values to open a browser, mail app or dialer. onCreate does
 * all the work in one pass. The click listeners read the shared college field when tapped, so that
 * field must be loaded before any tap. Missing or placeholder intake values are shown as "--", and
 * rank cells holding "Vac." or "--" are greyed.
 */
package com.norvonor.design;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norvonor.R;
import com.norvonor.data.Every_Time;
import com.norvonor.databasehelper.DatabaseHelperAllClosing;
import com.norvonor.databasehelper.DatabaseHelperCollegeDetail;
import com.norvonor.databasehelper.DatabaseHelper_AppTitle;
import com.norvonor.gettersetter.GetterSetter_AppTitle;
import com.norvonor.gettersetter.GetterSetter_College;
import com.norvonor.gettersetter.GetterSetter_CutOff;

import java.util.ArrayList;

/**
 * Holds the loaded college and the view references as fields so the anonymous click listeners at
 * the end of onCreate can still reach them after onCreate returns.
 */
public class College_Detail extends BaseActivity {
    Activity mactivity;
    TextView tvcollegefullname, tvaddress, tvphone_value, tvemail_value, tvwebsite_value, tvCodevalue, tvallindia_intake,tvmq_intake,tvotherstate_intake,tvtotal_intake,tvVacantIntake,
            tvopen_value, tvsc_value, tvst_value, tvsebc_value, tvews_value, tvopencbse_value, tvsccbse_value, tvstcbse_value, tvsebccbse_value, tvewscbse_value,tvfees_value, tvmsg, tvBoardGB_Value, tvBoardCBSE_Value;
    DatabaseHelperCollegeDetail dbhcd;
    DatabaseHelperAllClosing dbhac;
    /**
     * Closing-rank rows for this college, in whatever order select_Closing returns them; the loop
     * in onCreate splits them into two columns by board.
     */
    ArrayList<GetterSetter_CutOff> arrayclosinggb;
    GetterSetter_College college;
    /**
     * Icon font applied only to the five label icons, not to the value text views beside them.
     */
    Typeface tf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_college_detail);
        super.onCreate(savedInstanceState);
        // Fixes the screen to portrait regardless of how the device is rotated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadAdView(getString(R.string.Banner_CollegeDetail));
        dbhcd = new DatabaseHelperCollegeDetail(College_Detail.this);
        tvcollegefullname = findViewById(R.id.collegedetail_tv_collegefullname);
        tvaddress = findViewById(R.id.collegedetail_tv_collegeaddress);
        tvCodevalue = findViewById(R.id.collegedetail_tv_code_value);
        tvphone_value = findViewById(R.id.collegedetail_tv_phone_value);
        tvwebsite_value = findViewById(R.id.collegedetail_tv_website_value);
        tvemail_value = findViewById(R.id.collegedetail_tv_email_value);
        tvfees_value = findViewById(R.id.collegedetail_tv_fees_value);
        tvopen_value = findViewById(R.id.allclosing_tv_open_value);
        tvsebc_value = findViewById(R.id.allclosing_tv_sebc_value);
        tvsc_value = findViewById(R.id.allclosing_tv_sc_value);
        tvst_value = findViewById(R.id.allclosing_tv_st1_value);
        tvopencbse_value = findViewById(R.id.allclosing_tv_opencbse_value);
        tvsebccbse_value = findViewById(R.id.allclosing_tv_sebccbse_value);
        tvsccbse_value = findViewById(R.id.allclosing_tv_sccbse_value);
        tvstcbse_value = findViewById(R.id.allclosing_tv_stcbse_value);
        tvmsg = findViewById(R.id.collegedetail_tv_msg);
        tvBoardCBSE_Value = findViewById(R.id.allclosing_tv_branch_cbse);
        tvBoardGB_Value = findViewById(R.id.allclosing_tv_branch_gb);
        tvews_value = findViewById(R.id.allclosing_tv_ews1_value);
        tvewscbse_value = findViewById(R.id.allclosing_tv_ewscbse_value);
        tvallindia_intake=findViewById(R.id.collegedetail_tv_allindia_value);
        tvmq_intake=findViewById(R.id.collegedetail_tv_mq_value);
        tvotherstate_intake=findViewById(R.id.collegedetail_tv_otherstate_value);
        tvtotal_intake=findViewById(R.id.collegedetail_tv_totalintake_value);
        tvVacantIntake=findViewById(R.id.collegedetail_tv_vacentintake_value);
        TextView tvaddressicon = findViewById(R.id.collegedetail_tv_collegeaddress_icon);
        TextView tvphoneicon = findViewById(R.id.collegedetail_tv_phone);
        TextView tvweb = findViewById(R.id.collegedetail_tv_website);
        TextView tvemailicon = findViewById(R.id.collegedetail_tv_email);
        TextView tvcodeicon = findViewById(R.id.collegedetail_tv_code);
        tf = Typeface.createFromAsset(getAssets(), "MaterialFont.ttf");
        tvaddressicon.setTypeface(tf);
        tvphoneicon.setTypeface(tf);
        tvweb.setTypeface(tf);
        tvemailicon.setTypeface(tf);
        tvcodeicon.setTypeface(tf);
        // Falls back to college 1 when the caller sends no CollegeID extra; College_List sends the
        // id parsed from the tapped row.
        int collegeid = getIntent().getIntExtra("CollegeID", 1);
        college = dbhcd.select_College_detail(collegeid, 1);
        // Prefixing an empty string turns the common name into a string, so a null name shows as
        // the text "null" rather than failing.
        setTitle("" + college.getCollegecommanname());
        tvcollegefullname.setText(college.getCollegename());
        // Passes the screen label and the trimmed title to Every_Time.Insert_data; it must run
        // after setTitle so that the title is already the college's common name.
        new Every_Time().Insert_data(College_Detail.this, "College Detail", getTitle().toString().trim());
        DatabaseHelper_AppTitle dbhApp = new DatabaseHelper_AppTitle(this);
        ArrayList<GetterSetter_AppTitle> arrayAppTitle = dbhApp.Select_Detail();
        // Scans every app-title row. The last row whose screen name equals "Cutoff Result",
        // ignoring case, sets the message. If no row matches, the message keeps its layout text.
        for (int cnt = 0; cnt < arrayAppTitle.size(); cnt++) {
            if (arrayAppTitle.get(cnt).getScreenname().equalsIgnoreCase("Cutoff Result")) {
                tvmsg.setText("" + arrayAppTitle.get(cnt).getSubtitle());
            }
        }
        tvaddress.setText(college.getAddress());
        tvphone_value.setText(college.getPhone());
        tvemail_value.setText(college.getEmail());
        tvwebsite_value.setText(college.getWebsite());
        tvCodevalue.setText(college.getCollegecode());
        // Each intake cell shows "--" when the stored value is "99999", the literal word "null",
        // or blank after trimming; otherwise it shows the value as stored. For example, " "
        // becomes "--" while "60" stays "60". The same test is repeated for the next four intakes.
        if (college.getAllindiaIntake().equalsIgnoreCase("99999") || college.getAllindiaIntake().equalsIgnoreCase("null") || college.getAllindiaIntake().trim().equalsIgnoreCase("")) {
            tvallindia_intake.setText("--");
        } else {
            tvallindia_intake.setText(college.getAllindiaIntake());
        }
        if (college.getMqIntake().equalsIgnoreCase("99999") || college.getMqIntake().equalsIgnoreCase("null") || college.getMqIntake().trim().equalsIgnoreCase("")) {
            tvmq_intake.setText("--");
        } else {
            tvmq_intake.setText(college.getMqIntake());
        }
        if (college.getOtherstateIntake().equalsIgnoreCase("99999") || college.getOtherstateIntake().equalsIgnoreCase("null") || college.getOtherstateIntake().trim().equalsIgnoreCase("")) {
            tvotherstate_intake.setText("--");
        } else {
            tvotherstate_intake.setText(college.getOtherstateIntake());
        }
        if (college.getTotalIntake().equalsIgnoreCase("99999") || college.getTotalIntake().equalsIgnoreCase("null") || college.getTotalIntake().trim().equalsIgnoreCase("")) {
            tvtotal_intake.setText("--");
        } else {
            tvtotal_intake.setText(college.getTotalIntake());
        }
        if (college.getVacantIntake().equalsIgnoreCase("99999") || college.getVacantIntake().equalsIgnoreCase("null") || college.getVacantIntake().trim().equalsIgnoreCase("")) {
            tvVacantIntake.setText("--");
        } else {
            tvVacantIntake.setText(college.getVacantIntake());
        }
        // Joins the fee and the college type, so a fee of 50000 with type T reads "50000 (T)".
        tvfees_value.setText(college.getTutionfeeperannum() + " (" + college.getCollegetype() + ")");
        dbhac = new DatabaseHelperAllClosing(College_Detail.this);
        // Rows are read for the same collegeid used for the detail query above.
        arrayclosinggb = dbhac.select_Closing(collegeid);
        // Rows whose board is "GB", ignoring case, fill the first column; every other board fills
        // the second. If two rows land on the same side, the later one overwrites the earlier, so
        // each column shows at most one row.
        for (int cnt = 0; cnt < arrayclosinggb.size(); cnt++) {
            if (arrayclosinggb.get(cnt).getBoard().equalsIgnoreCase("GB")) {
                tvBoardGB_Value.setText(arrayclosinggb.get(cnt).getBoard().toString());
                tvopen_value.setText(arrayclosinggb.get(cnt).getOpenClosingRank().toString());
                // The placeholder ranks "Vac." and "--" are drawn gray and any other value black;
                // for example, "Vac." turns gray while "1520" stays black. The same rule colours
                // every rank cell below.
                tvopen_value.setTextColor((arrayclosinggb.get(cnt).getOpenClosingRank().toString().equalsIgnoreCase("Vac.") || arrayclosinggb.get(cnt).getOpenClosingRank().toString().equalsIgnoreCase("--")) ? getColor(R.color.gray) : getColor(R.color.black));
                tvsebc_value.setText(arrayclosinggb.get(cnt).getSebcClosingRank().toString());
                tvsebc_value.setTextColor((arrayclosinggb.get(cnt).getSebcClosingRank().toString().equalsIgnoreCase("Vac.") || arrayclosinggb.get(cnt).getSebcClosingRank().toString().equalsIgnoreCase("--")) ? getColor(R.color.gray) : getColor(R.color.black));
                tvsc_value.setText(arrayclosinggb.get(cnt).getSCClosingRank().toString());
                tvsc_value.setTextColor((arrayclosinggb.get(cnt).getSCClosingRank().toString().equalsIgnoreCase("Vac.") || arrayclosinggb.get(cnt).getSCClosingRank().toString().equalsIgnoreCase("--")) ? getColor(R.color.gray) : getColor(R.color.black));
                tvst_value.setText(arrayclosinggb.get(cnt).getSTClosingRank().toString());
                tvst_value.setTextColor((arrayclosinggb.get(cnt).getSTClosingRank().toString().equalsIgnoreCase("Vac.") || arrayclosinggb.get(cnt).getSTClosingRank().toString().equalsIgnoreCase("--")) ? getColor(R.color.gray) : getColor(R.color.black));
                tvews_value.setText(arrayclosinggb.get(cnt).getEbcClosingRank().toString());
                tvews_value.setTextColor((arrayclosinggb.get(cnt).getEbcClosingRank().toString().equalsIgnoreCase("Vac.") || arrayclosinggb.get(cnt).getEbcClosingRank().toString().equalsIgnoreCase("--")) ? getColor(R.color.gray) : getColor(R.color.black));

            } else {
                // The header text is taken from the row itself, so the second column shows
                // whichever non-GB board that row carries.
                tvBoardCBSE_Value.setText(arrayclosinggb.get(cnt).getBoard().toString());
                tvopencbse_value.setText(arrayclosinggb.get(cnt).getOpenClosingRank().toString());
                tvopencbse_value.setTextColor((arrayclosinggb.get(cnt).getOpenClosingRank().toString().equalsIgnoreCase("Vac.") || arrayclosinggb.get(cnt).getOpenClosingRank().toString().equalsIgnoreCase("--")) ? getColor(R.color.gray) : getColor(R.color.black));
                tvsebccbse_value.setText(arrayclosinggb.get(cnt).getSebcClosingRank().toString());
                tvsebccbse_value.setTextColor((arrayclosinggb.get(cnt).getSebcClosingRank().toString().equalsIgnoreCase("Vac.") || arrayclosinggb.get(cnt).getSebcClosingRank().toString().equalsIgnoreCase("--")) ? getColor(R.color.gray) : getColor(R.color.black));
                tvsccbse_value.setText(arrayclosinggb.get(cnt).getSCClosingRank().toString());
                tvsccbse_value.setTextColor((arrayclosinggb.get(cnt).getSCClosingRank().toString().equalsIgnoreCase("Vac.") || arrayclosinggb.get(cnt).getSCClosingRank().toString().equalsIgnoreCase("--")) ? getColor(R.color.gray) : getColor(R.color.black));
                tvstcbse_value.setText(arrayclosinggb.get(cnt).getSTClosingRank().toString());
                tvstcbse_value.setTextColor((arrayclosinggb.get(cnt).getSTClosingRank().toString().equalsIgnoreCase("Vac.") || arrayclosinggb.get(cnt).getSTClosingRank().toString().equalsIgnoreCase("--")) ? getColor(R.color.gray) : getColor(R.color.black));
                tvewscbse_value.setText(arrayclosinggb.get(cnt).getEbcClosingRank().toString());
                tvewscbse_value.setTextColor((arrayclosinggb.get(cnt).getEbcClosingRank().toString().equalsIgnoreCase("Vac.") || arrayclosinggb.get(cnt).getEbcClosingRank().toString().equalsIgnoreCase("--")) ? getColor(R.color.gray) : getColor(R.color.black));

            }

        }


        // Prepends the http scheme to the stored website, so a bare host name becomes an address a
        // browser can open.
        tvwebsite_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String url = "http://" + college.getWebsite();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

        tvemail_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENDTO with a mailto address limits the choice to mail apps. The subject is
                // prefilled, and a device with no mail app gets a toast instead of a crash.
                Intent it = new Intent(Intent.ACTION_SENDTO);
                it.setType("text/plain");
                it.putExtra(Intent.EXTRA_SUBJECT, "From MBA-2015");
                it.setData(Uri.parse("mailto:" + college.getEmail()));
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(it);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(College_Detail.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvphone_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. The stored digits are prefixed with a plus sign before
                // dialling.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:+" + college.getPhone()));
                try {
                    startActivity(dialIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(College_Detail.this, "There are no call clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
