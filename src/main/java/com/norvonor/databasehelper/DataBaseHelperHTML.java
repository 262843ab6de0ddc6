/*
 * Looks up single text values in the asset-bundled database. getKeyDates and getNITSPACutOff run
 * the same parameterized query on MST_HTML by HTMLName, and getScholarship reads ScholarshipName
 * from the first row of Scholarship. Each returns an empty string when no row is found, and each
 * closes only its cursor, not the database.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseHelperHTML extends SQLiteAssetHelper {
    public DataBaseHelperHTML(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    public String getKeyDates(String keyName)
    {
        String HTMLValue = "";

        //Opens the database for reading
        SQLiteDatabase db = this.getReadableDatabase();

        String selectquery = "select HTMLValue from MST_HTML where HTMLName=?";

        // The key is bound as an argument, so quotes in it cannot change the query.
        Cursor c = db.rawQuery(selectquery, new String[]{keyName});

        // If several rows share the name, only the first one is read.
        if (c.moveToFirst()) {

            HTMLValue = c.getString(c.getColumnIndex("HTMLValue"));

        }

        c.close();

        //returns the htmlvalue
        return HTMLValue;
    }


    public String getScholarship()
    {

        String ScholarshipName = "";

        //Opens the database for reading
        SQLiteDatabase db = this.getReadableDatabase();

        // The query has no ORDER BY, so which row comes first depends on SQLite's scan order.
        String selectquery = "select ScholarshipName from Scholarship";

        Cursor c = db.rawQuery(selectquery, null);

        if (c.moveToFirst()) {

            ScholarshipName = c.getString(c.getColumnIndex("ScholarshipName"));

        }

        c.close();

        //returns the ScholarshipName
        return ScholarshipName;
    }
    public String getNITSPACutOff(String keyName)
    {
        String HTMLValue = "";

        //Opens the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        String selectquery = "select HTMLValue from MST_HTML where HTMLName=?";

        // Runs the same lookup as getKeyDates: a missing key gives an empty string and duplicate
        // keys give the first match.
        Cursor c = db.rawQuery(selectquery, new String[]{keyName});

        if (c.moveToFirst()) {

            HTMLValue = c.getString(c.getColumnIndex("HTMLValue"));

        }

        c.close();

        //returns the htmlvalue
        return HTMLValue;
    }


}
