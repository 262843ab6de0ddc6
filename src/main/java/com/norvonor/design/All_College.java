/*
 * Shows a searchable list of colleges read from a local database, narrowed both by typed text and
 * by a three-way type toggle. Each toggle stores its type code in collegetypeid and re-runs the
 * adapter's filter with the current search text. Typing re-runs the filter with the trimmed text.
 * The filter query provider then asks the database helper for a new cursor matching both the text
 * and the type, and pushes the new row count into the title on the UI thread. Tapping a row reads
 * the college id shown in that row and opens the detail screen with it.
 */
package com.norvonor.design;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;

import com.norvonor.R;
import com.norvonor.adapter.SimpleCursorAdapter1;
import com.norvonor.data.Every_Time;
import com.norvonor.databasehelper.DatabaseHelperAllCollege;

public class All_College extends BaseActivity {
    ListView listcollege;
    DatabaseHelperAllCollege dbhac;
    SimpleCursorAdapter1 dataAdapter;
    TextView tvall, tvgov, tvsfi,tvtitle;
    EditText edsearch;
    Activity mactivity;
    /**
     * Type code chosen by the toggles: 0 for the first, 1 for the second, 2 for the third. The
     * filter query reads it whenever a filter runs, so a toggle must set it before re-filtering.
     */
    int collegetypeid = 0;
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_college);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mactivity = this;
        loadAdView(getString(R.string.Banner_AllColleges));
        Every_Time et=new Every_Time();
        et.Insert_data(this,"Colleges All","");
        tvtitle = findViewById(R.id.All_college_tv_title);
        tvall = findViewById(R.id.allcolleges_tv_all);
        tvgov = findViewById(R.id.allcolleges_tv_gov);
        tvsfi = findViewById(R.id.allcolleges_tv_sfi);
        tvall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter is re-run with the text already in the search box, so the list
                // matches both the new type and what was typed. The filter then calls runQuery
                // below.
                collegetypeid = 0;
                tvall.setBackgroundResource(R.drawable.toggle);
                tvgov.setBackgroundResource(R.drawable.toggle_white);
                tvsfi.setBackgroundResource(R.drawable.toggle_white);
                tvall.setTextColor(Color.BLACK);
                tvgov.setTextColor(Color.GRAY);
                tvsfi.setTextColor(Color.GRAY);
                dataAdapter.getFilter().filter(edsearch.getText().toString());
            }
        });
        tvgov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collegetypeid = 1;
                tvall.setBackgroundResource(R.drawable.toggle_white);
                tvgov.setBackgroundResource(R.drawable.toggle);
                tvsfi.setBackgroundResource(R.drawable.toggle_white);
                tvall.setTextColor(Color.GRAY);
                tvgov.setTextColor(Color.BLACK);
                tvsfi.setTextColor(Color.GRAY);
                dataAdapter.getFilter().filter(edsearch.getText().toString());
            }
        });
        tvsfi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collegetypeid = 2;
                tvall.setBackgroundResource(R.drawable.toggle_white);
                tvgov.setBackgroundResource(R.drawable.toggle_white);
                tvsfi.setBackgroundResource(R.drawable.toggle);
                tvall.setTextColor(Color.GRAY);
                tvgov.setTextColor(Color.GRAY);
                tvsfi.setTextColor(Color.BLACK);
                dataAdapter.getFilter().filter(edsearch.getText().toString());
            }
        });
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        listcollege = findViewById(R.id.allcollegedetail_list1);
        edsearch = findViewById(R.id.allcollegedetail_tv_search);
        dbhac = new DatabaseHelperAllCollege(mactivity);
        // The first cursor comes from the all-colleges query, not the filter, so it ignores the
        // toggle; the title starts with its full row count.
        Cursor cursor = dbhac.select_Allcollege();
        setTitle("Colleges (" + cursor.getCount() + ")");
        // Columns map pairwise onto the view ids: College to the short-name view, Intake to the
        // branch-value view, and _id to the id view. CursorAdapter needs an _id column, and the
        // click handler parses the id back from that view.
        String[] columns = new String[]{"College", "Intake", "_id"};
        int[] to = new int[]{R.id.list_allcollegedetail_tv_collegeshortname, R.id.list_allcollegedetail_tv_branch_value, R.id.list_allcollegedetail_collegeid};

        dataAdapter = new SimpleCursorAdapter1(this,
                R.layout.list_allcollegedetail,
                cursor,
                columns,
                to);
        listcollege.setAdapter(dataAdapter);
        listcollege.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView tvid = view.findViewById(R.id.list_allcollegedetail_collegeid);
                // The id is taken from the row's bound text rather than from the row-id argument;
                // parseInt throws if that view holds no integer.
                int id = Integer.parseInt(tvid.getText().toString());
                Intent intent = new Intent(All_College.this, College_Detail.class);
                intent.putExtra("CollegeID", id);
                startActivity(intent);
            }
        });
        edsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The constraint is trimmed, so " abc " filters the same as "abc".
                dataAdapter.getFilter().filter(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable e) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public Cursor runQuery(CharSequence constraint) {
                // Runs on the filter's worker thread. The returned cursor replaces the adapter's
                // cursor, and CursorAdapter closes the old one when it swaps them.
                Cursor cursor1 = dbhac.filter_college(constraint.toString().trim(), collegetypeid);
                setTitleCount(cursor1.getCount());
                return cursor1;
            }
        });
    }

    /**
     * runQuery calls this off the main thread, so the title update is posted to the UI thread;
     * count is final so the Runnable can capture it.
     */
    private void setTitleCount(final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTitle("Colleges (" + count + ")");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the list's cursor and the database it reads from
        dataAdapter.getCursor().close();
        dbhac.close();
    }
}
