/*
 * Runs a SQL query supplied by the caller against the shared asset database and turns the city
 * column of each row into a City object.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.gettersetter.City;
import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelpercityforbank extends SQLiteAssetHelper
{
    public DatabaseHelpercityforbank(Context context)
    {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    ArrayList<City> arraylist_city = new ArrayList<City>();

    /**
     * The query must return a column named city. The list field is replaced on each call, so a
     * list handed out earlier is not changed by later calls.
     */
    public ArrayList<City> select_City(String query)
    {
        arraylist_city = new ArrayList<City>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        if (c.moveToFirst()) {
            do
            {
                City cit = new City();
                // Prefixing "" makes a NULL city read as the text "null".
                cit.setCityname("" + c.getString(c.getColumnIndex("city")));
                arraylist_city.add(cit);
            }
            while (c.moveToNext());
        }
        c.close();
        db.close();
        return arraylist_city;
    }
}
