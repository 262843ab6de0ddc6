/*
 * Replaces the contents of the shared asset database with new data: it empties thirteen reference
 * tables and then runs each SQL statement from the given list, all within one transaction.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class Update_Database extends SQLiteAssetHelper
{
    public Update_Database(Context context)
    {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    /**
     * Each string must be a single statement that execSQL accepts; an empty list commits with all
     * thirteen tables left empty.
     */
    public void Insert_Detail(ArrayList<String> stringarray)
    {
        SQLiteDatabase db = getWritableDatabase();
        // all or nothing: a failing statement rolls the emptied tables back
        db.beginTransaction();
        try {
            db.delete("BankBranch", null, null);
            db.delete("HelpCenter", null, null);
            db.delete("INS_College", null, null);
            db.delete("INS_Cutoff", null, null);
            db.delete("INS_Intake", null, null);
            db.delete("LOC_City", null, null);
            db.delete("LOC_District", null, null);
            db.delete("MST_AppTitle", null, null);
            db.delete("MST_CollegeType", null, null);
            db.delete("MST_Disclaimer", null, null);
            db.delete("MST_University", null, null);
            db.delete("MST_Website", null, null);
            db.delete("Scholarship", null, null);
            for (int i = 0; i < stringarray.size(); i++)
            {
                db.execSQL(stringarray.get(i).toString());
            }
            // Reached only when every statement has run; the exception from a failed statement
            // passes to the caller after the finally block.
            db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the database is closed, so the commit or rollback
            // takes effect first.
            db.endTransaction();
            db.close();
        }
    }
}
