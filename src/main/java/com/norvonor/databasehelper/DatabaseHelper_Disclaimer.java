/*
 * Fetches the disclaimer text from the MST_Disclaimer table of the shared asset database and
 * returns it as one string.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper_Disclaimer extends SQLiteAssetHelper
{
    public DatabaseHelper_Disclaimer(Context context)
    {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    public String Select_Detail()
    {
        // Stays empty when the table has no rows, so callers get "" rather than null.
        String disclaimer = "";
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from MST_Disclaimer";
        Cursor c = db.rawQuery(selectQuery, null);
        // Concatenating with "" turns a NULL DisclaimerText into the text "null" rather than a
        // null reference.
        if (c.moveToFirst()) {
            do
            {
                // the last row's text wins
                disclaimer = "" + c.getString(c.getColumnIndex("DisclaimerText"));

            }
            while (c.moveToNext());
        }
        c.close();
        db.close();
        return disclaimer;
    }
}
