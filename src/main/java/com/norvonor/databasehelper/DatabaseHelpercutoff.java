/*
 * Builds the college cut-off listing queries over INS_College joined with INS_Cutoff for one
 * board, keeping closing values at or above a starting value, and returns open cursors for a list
 * adapter. Both query methods read the city names and favourite college IDs held in static lists
 * on LastYearCutoff, so those lists must be filled before a call. filter_college adds a free-text
 * search on top of the same filters. Neither method closes the cursor or the database.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.norvonor.design.BaseActivity;
import com.norvonor.design.LastYearCutoff;
import com.norvonor.gettersetter.GetterSetter_CutOff;
import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Collections;

public class DatabaseHelpercutoff extends SQLiteAssetHelper
{
    public DatabaseHelpercutoff(Context context)
    {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }


    ArrayList<GetterSetter_CutOff> arraylist_cutoff = new ArrayList<GetterSetter_CutOff>();

    /**
     * PlaceCategory is spliced in as a column name for the CASE, the lower bound and the ordering;
     * only the board and city names go through placeholders.
     */
    public Cursor select_CutOff(long currentcursor, String PlaceCategory, String collegetype,String board) {
        String collegeid = "", city = "";
        ArrayList<String> args = new ArrayList<String>();
        // The board goes first because Board=? is the first placeholder in the query; later
        // arguments must follow the order of their placeholders.
        args.add(board);
        SQLiteDatabase db = this.getReadableDatabase();
        // CutoffID is exposed as _id, the column CursorAdapter needs. A stored 999999 shows as
        // 'Vac.' in ClosingRank, and only rows whose value is at least currentcursor are kept.
        String selectQuery = "SELECT INS_Cutoff.CutoffID as _id,INS_College.CollegeID,INS_College.CollegeShortName,CASE WHEN " + PlaceCategory + " = 999999 then 'Vac.' ELSE  " + PlaceCategory + " END as ClosingRank"
                + " FROM INS_College,INS_Cutoff "
                + "where INS_College.CollegeID = INS_Cutoff.CollegeID and INS_Cutoff.Board=?" + "\tAND " + PlaceCategory + " >= " + currentcursor + "";
        ArrayList<String> cityArgs = new ArrayList<String>();
        if (LastYearCutoff.city_value.size() > 0) {
            // Builds one placeholder per city, so three cities give "?,?,?", while the names
            // themselves go into cityArgs.
            for (int i = 0; i < LastYearCutoff.city_value.size(); i++) {
                cityArgs.add(LastYearCutoff.city_value.get(i));
                if (i == LastYearCutoff.city_value.size() - 1) {
                    city = city + "?";
                } else {
                    city = city + "?,";
                }
            }
        }
        if (LastYearCutoff.favouritcollege.size() > 0) {
            // Favourite IDs are written into the query as digits, so [4, 9] gives "4,9".
            for (int j = 0; j < LastYearCutoff.favouritcollege.size(); j++) {
                int college_id = LastYearCutoff.favouritcollege.get(j);
                if (j == LastYearCutoff.favouritcollege.size() - 1) {
                    collegeid = collegeid + college_id;
                } else {
                    collegeid = collegeid + college_id + ",";
                }
            }
        }
        if (!collegetype.equalsIgnoreCase("All")) {
            selectQuery = selectQuery + " and INS_College.CollegeTypeID=" + collegetype;
        }
        if (collegeid.length() > 0) {
            selectQuery = selectQuery + " and INS_College.CollegeID in (" + collegeid + ")";
        }
        // The city clause is appended last, so its names are added to args after the board, which
        // keeps the placeholder order.
        if (city.length() > 0) {
            selectQuery = selectQuery + " and INS_College.CityID in (select CityID from LOC_City where CityName in (" + city + "))";
            args.addAll(cityArgs);
        }
        // Rows come sorted by the chosen cut-off column, then by college short name.
        selectQuery = selectQuery + " order by " + PlaceCategory + ",INS_College.CollegeShortName";
        BaseActivity.Log("QueryForCuttof",selectQuery);
        Cursor c = db.rawQuery(selectQuery, args.toArray(new String[0]));
        // The cursor is moved to its first row before it is returned.
        if(c!=null)
            c.moveToFirst();
        // the cursor reads on from the open database: the screen closes both when it is done
        return c;
    }


    public Cursor filter_college(long currentcursor, String PlaceCategory, String collegetype, String search,String board) throws SQLException
    {
        String city = "";
        ArrayList<String> args = new ArrayList<String>();
        args.add(board);
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT INS_Cutoff.CutoffID as _id,INS_College.CollegeID,INS_College.CollegeShortName,CASE WHEN " + PlaceCategory + " = 999999 then 'Vac.' ELSE  " + PlaceCategory + " END as ClosingRank"
                + " FROM INS_College,INS_Cutoff "
                + "where INS_College.CollegeID = INS_Cutoff.CollegeID and INS_Cutoff.Board=?" + "\tAND " + PlaceCategory + " >= " + currentcursor + "";
        ArrayList<String> cityArgs = new ArrayList<String>();
        if (LastYearCutoff.city_value.size() > 0) {
            for (int i = 0; i < LastYearCutoff.city_value.size(); i++) {
                cityArgs.add(LastYearCutoff.city_value.get(i));
                if (i == LastYearCutoff.city_value.size() - 1) {
                    city = city + "?";
                } else {
                    city = city + "?,";
                }
            }
        }


        if (!collegetype.equalsIgnoreCase("All")) {

            selectQuery = selectQuery + " and INS_College.CollegeTypeID=" + collegetype;
        }
        if (LastYearCutoff.favouritcollege.size() > 0) {
            // Here favourite IDs are bound rather than written into the query: with IDs [4, 9] the
            // clause becomes in (?,?) and "4", "9" follow the board in args.
            selectQuery = selectQuery + " and INS_College.CollegeID in (" + TextUtils.join(",", Collections.nCopies(LastYearCutoff.favouritcollege.size(), "?")) + ")";
            for (int college_id : LastYearCutoff.favouritcollege) {
                args.add("" + college_id);
            }
        }
        // the search text is bound as an argument instead of being pasted into the query
        if (search.length() > 0) {
            // One search term fills three placeholders and matches anywhere in the short name, URL
            // name or address, so "arts" is bound as "%arts%" three times.
            selectQuery = selectQuery + " and (INS_College.CollegeShortName like ? or INS_College.CollegeUrlName like ?  or INS_College.Address like ?) ";
            String pattern = "%" + search + "%";
            args.add(pattern);
            args.add(pattern);
            args.add(pattern);
        }

        // City names come last in both the SQL and args, after any favourites and search patterns.
        if (city.length() > 0) {
            selectQuery = selectQuery + " and INS_College.CityID in (select CityID from LOC_City where CityName in (" + city + "))";
            args.addAll(cityArgs);
        }

        selectQuery = selectQuery + " order by " + PlaceCategory + ",INS_College.CollegeShortName";
        System.out.println(selectQuery);
        Cursor c = db.rawQuery(selectQuery, args.toArray(new String[0]));
        if(c!=null)
            c.moveToFirst();
        return c;

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }
}
