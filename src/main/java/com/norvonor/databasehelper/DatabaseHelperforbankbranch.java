/*
 * Fetches the bank branches in one city from the BankBranch table of the shared asset database as
 * Bank objects, each with a branch name and an address.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.gettersetter.Bank;
import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperforbankbranch extends SQLiteAssetHelper
{
    public DatabaseHelperforbankbranch(Context context)
    {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }
    ArrayList<Bank> arraylist_bank = new ArrayList<Bank>();

    /**
     * Matches the city exactly through a bound argument, so no match gives an empty list; the list
     * field is rebuilt on every call.
     */
    public ArrayList<Bank> select_Bank(String city)
    {
        arraylist_bank = new ArrayList<Bank>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from BankBranch where city= ? order by city";
        Cursor c = db.rawQuery(selectQuery, new String[]{city});
        if (c.moveToFirst()) {
            do
            {
                Bank bank = new Bank();
                // BankBranchName and Address must be non-NULL, as toString is called on each
                // value.
                bank.setBranchname(c.getString(c.getColumnIndex("BankBranchName")).toString());
                bank.setAddress(c.getString(c.getColumnIndex("Address")).toString());
                arraylist_bank.add(bank);
            }
            while (c.moveToNext());
        }
        c.close();
        db.close();

        return arraylist_bank;
    }


}
