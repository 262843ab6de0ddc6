/*
 * Lists the colleges that match a merit number, category, college type and board taken from the
 * launching intent, showing each college's short name and closing rank. The cursor from
 * select_CutOff feeds a cursor adapter. Typing in the search box re-runs a query through
 * filter_college with the same criteria, and tapping a row opens College_Detail with that row's
 * id. An empty result shows a dialog whose OK button closes the screen, and onDestroy closes the
 * adapter's current cursor and the helper.
 */
package com.norvonor.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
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
import com.norvonor.databasehelper.DatabaseHelper_AppTitle;
import com.norvonor.databasehelper.DatabaseHelpercutoff;
import com.norvonor.gettersetter.GetterSetter_AppTitle;

import java.util.ArrayList;

public class College_List extends BaseActivity {
    TextView tvtitlecollege, tvclosing, tvmsg;
    DatabaseHelpercutoff dbhcutoff;
    SimpleCursorAdapter1 dataAdapter;
    Activity mactivity;
    EditText edsearch;
    InputMethodManager inputMethodManager;
    Long meritno;
    String category, collegetype, Board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_college_list);
        super.onCreate(savedInstanceState);
        mactivity = this;
        loadAdView(getString(R.string.Banner_CutoffResult));
        tvtitlecollege = findViewById(R.id.collegelist_tv_titlecollegename);
        tvclosing = findViewById(R.id.collegelist_tv_titleclosing);
        tvmsg = findViewById(R.id.collegelist_tv_msg);
        inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        // Keeps the keyboard hidden when the screen opens, even though the layout contains the
        // search box.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dbhcutoff = new DatabaseHelpercutoff(College_List.this);
        // Defaults to 0 when no MeritNO extra is sent; the three string extras below have no
        // defaults.
        meritno = getIntent().getLongExtra("MeritNO", 0);
        Board = getIntent().getStringExtra("Board");
        category = getIntent().getStringExtra("Category_value");
        collegetype = getIntent().getStringExtra("CollegeType");
        DatabaseHelper_AppTitle dbhApp = new DatabaseHelper_AppTitle(this);
        ArrayList<GetterSetter_AppTitle> arrayAppTitle = dbhApp.Select_Detail();
        for (int cnt = 0; cnt < arrayAppTitle.size(); cnt++) {
            if (arrayAppTitle.get(cnt).getScreenname().equalsIgnoreCase("Cutoff Result")) {
                tvmsg.setText("" + arrayAppTitle.get(cnt).getSubtitle());
            }
        }
        // Not closed here because the adapter reads from it; onDestroy closes whichever cursor the
        // adapter holds at that point.
        Cursor cursor = dbhcutoff.select_CutOff(meritno, category, collegetype, Board);

        // The title and the logged value both use the unfiltered count; for example, 12 rows gives
        // "12 Architecture Colleges Found".
        setTitle(cursor.getCount() + " Architecture Colleges Found");

        new Every_Time().Insert_data(College_List.this, "Cutoff Result", "" + cursor.getCount());
        // Each column is bound by position to the view id at the same index in to, so the first
        // view receives the college id that the click handler reads back.
        String[] columns = new String[]{"INS_College.CollegeID", "INS_College.CollegeShortName", "ClosingRank"};
        int[] to = new int[]{R.id.list_college_collegeid, R.id.list_college_collegename, R.id.list_college_meritno};
        // Created even when the cursor is empty, which lets onDestroy reach the cursor through the
        // adapter in both branches.
        dataAdapter = new SimpleCursorAdapter1(College_List.this, R.layout.list_college_list, cursor, columns, to);
        if (cursor.getCount() > 0) {
            ListView listView = findViewById(R.id.college_list);
            listView.setAdapter(dataAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    // Reads the id back from the tapped row's text view rather than from the
                    // cursor; for example, the text "42" opens college 42.
                    int ins_collegeid = Integer.parseInt(((TextView) view.findViewById(R.id.list_college_collegeid)).getText().toString());
                    Intent intent = new Intent(College_List.this, College_Detail.class);
                    intent.putExtra("CollegeID", ins_collegeid);
                    startActivity(intent);
                }
            });
            // Filtering implementation
            edsearch = findViewById(R.id.collegebranch_search);
            edsearch.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s,
                                              int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s,
                                          int start, int before, int count) {
                    dataAdapter.getFilter().filter(s.toString().trim());
                }
            });
            dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
                public Cursor runQuery(CharSequence constraint) {
                    // Passes the original merit number, category, type and board, plus the trimmed
                    // search text, to filter_college.
                    return dbhcutoff.filter_college(meritno, category, collegetype, constraint.toString().trim(), Board);
                }
            });
        } else {
            // With no rows the list is never wired up. OK finishes the activity, while cancelling
            // the dialog leaves the empty screen open.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper
                    (mactivity, android.R.style.Theme_Holo_Light_Dialog));
            builder.setMessage("Sorry college not found");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setCancelable(true);
            AlertDialog alert = builder.create();
            alert.show();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the list's cursor and the database it reads from
        dataAdapter.getCursor().close();
        dbhcutoff.close();
    }
}
