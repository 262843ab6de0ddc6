/*
 * Reads every row of the MST_AppTitle table from the bundled asset database into a list of
 * GetterSetter_AppTitle objects, one per row, and opens and closes the database within the one
 * call.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.gettersetter.GetterSetter_AppTitle;
import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelper_AppTitle extends SQLiteAssetHelper
{
    public DatabaseHelper_AppTitle(Context context)
    {
        // Uses the same Constant.DATABASE_NAME and version as the other asset helpers, so all of
        // them read one database file.
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    /**
     * A version change runs no migration here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    public ArrayList<GetterSetter_AppTitle> Select_Detail()
    {
        ArrayList<GetterSetter_AppTitle> arrayapptitle = new ArrayList<GetterSetter_AppTitle>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from MST_AppTitle";
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do
            {
                GetterSetter_AppTitle get = new GetterSetter_AppTitle();
                get.setApptitleid(c.getInt(c.getColumnIndex("AppTitleID")));
                // AppName, ScreenName, Title and SubTitle must be non-NULL, since toString is
                // called on each value; Remarks is prefixed with "" instead, so a NULL there
                // becomes the text "null".
                get.setAppname(c.getString(c.getColumnIndex("AppName")).toString());
                get.setScreenname(c.getString(c.getColumnIndex("ScreenName")).toString());
                get.setTitle(c.getString(c.getColumnIndex("Title")).toString());
                get.setSubtitle(c.getString(c.getColumnIndex("SubTitle")).toString());
                get.setRemarks("" + c.getString(c.getColumnIndex("Remarks")));
                arrayapptitle.add(get);
            }
            while (c.moveToNext());
        }
        c.close();
        db.close();

        return arrayapptitle;

    }
}
