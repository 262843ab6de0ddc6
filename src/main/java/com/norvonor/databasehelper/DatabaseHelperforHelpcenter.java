/*
 * Looks up the help centres for one city in the HelpCenter table of the shared asset database and
 * returns them as Helpcenter objects.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.gettersetter.Helpcenter;
import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperforHelpcenter extends SQLiteAssetHelper
{
    public DatabaseHelperforHelpcenter(Context context)
    {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    ArrayList<Helpcenter> arraylist_helpcenter = new ArrayList<Helpcenter>();

    /**
     * The city is bound as a placeholder and must match the stored city exactly, so an unknown
     * city returns an empty list. Each call replaces the list field with a new list.
     */
    public ArrayList<Helpcenter> select_helpcenter(String city)
    {
        arraylist_helpcenter = new ArrayList<Helpcenter>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from HelpCenter where city= ? order by city";
        Cursor c = db.rawQuery(selectQuery, new String[]{city});
        if (c.moveToFirst()) {
            do
            {
                Helpcenter helpcenter = new Helpcenter();
                // HelpCenterName is stored as the object's college name; HelpCenterName and
                // Address must be non-NULL, since toString is called on each value.
                helpcenter.setCollegename(c.getString(c.getColumnIndex("HelpCenterName")).toString());
                helpcenter.setAddress(c.getString(c.getColumnIndex("Address")).toString());
                helpcenter.setCollegeID(c.getInt(c.getColumnIndex("CollegeID")));
                arraylist_helpcenter.add(helpcenter);
            }
            while (c.moveToNext());
        }
        c.close();
        db.close();

        return arraylist_helpcenter;
    }



}
