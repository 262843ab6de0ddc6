/*
 * Keeps the user's registration details in a separate database file, acpc_registration.db, which
 * SQLiteOpenHelper creates on the device instead of copying it from assets. onCreate builds the
 * Registration table the first time the file is opened. Insert_Detail writes one row from the form
 * fields, and Select_Detail reads all rows back as GetterSetter_Registration objects. Each write
 * or read opens the database and closes it before returning.
 */
package com.norvonor.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.norvonor.gettersetter.GetterSetter_Registration;

import java.util.ArrayList;

public class DatabaseHelper_Registration extends SQLiteOpenHelper
{
    /**
     * Table and column names are shared by the create statement, the insert and the select, so the
     * three stay in step.
     */
    public static final String TABLE = "Registration";

    public static final String COLUMN_ID = "Serial";
    public static final String COLUMN_IMEI = "IMEI";
    public static final String COLUMN_Name = "Name";
    public static final String COLUMN_Mobile = "Mobile";
    public static final String COLUMN_Email = "Email";
    public static final String COLUMN_City = "City";
    public static final String COLUMN_StoreDate = "StoreDate";
    public static final String COLUMN_Remarks = "Remarks";

    private static final String DATABASE_NAME = "acpc_registration.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Serial is an autoincrement integer key; every other column is text, the store date included.
     */
    private static final String DATABASE_CREATE = "create table "
            + TABLE
            + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_IMEI + " text, "
            + COLUMN_Name + " text, "
            + COLUMN_Mobile + " text, "
            + COLUMN_Email + " text, "
            + COLUMN_City + " text, "
            + COLUMN_StoreDate + " text, "
            + COLUMN_Remarks + " text);";
    ArrayList<GetterSetter_Registration> arraycollege;

    public DatabaseHelper_Registration(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when acpc_registration.db does not yet exist, and it
     * creates the single table.
     */
    @Override
    public void onCreate(SQLiteDatabase database)
    {
        database.execSQL(DATABASE_CREATE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    public void Insert_Detail(String imei, String fname,
                              String mobile, String email, String city, String store_date) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Serial is set to 1 on every insert instead of being left to autoincrement, so the key
        // allows one row; SQLite turns down a second insert with the same key, and db.insert
        // reports that by returning -1 rather than throwing.
        values.put(COLUMN_ID, "1");
        values.put(COLUMN_IMEI, imei);
        values.put(COLUMN_Name, fname);
        values.put(COLUMN_Mobile, mobile);
        values.put(COLUMN_Email, email);
        values.put(COLUMN_City, city);
        values.put(COLUMN_StoreDate, store_date);
        // Remarks does not come from the caller; every row gets the fixed text "nothing".
        values.put(COLUMN_Remarks, "nothing");
        db.insert(TABLE, null, values);

        db.close();
    }

    public ArrayList<GetterSetter_Registration> Select_Detail()
    {
        ArrayList<GetterSetter_Registration> arrayregistration = new ArrayList<GetterSetter_Registration>();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "select * from Registration";
        Cursor c = db.rawQuery(selectQuery, null);
        // Logs the row count under the tag Rajkot.
        Log.d("Rajkot",""+c.getCount());
        if (c.moveToFirst()) {
            do
            {
                GetterSetter_Registration get = new GetterSetter_Registration();
                // Every column is read as a string, Serial included, and toString is called on
                // each value, so no column may hold NULL.
                get.setSerial(c.getString(c.getColumnIndex(COLUMN_ID)).toString());
                get.setIMEI(c.getString(c.getColumnIndex(COLUMN_IMEI)).toString());
                get.setName(c.getString(c.getColumnIndex(COLUMN_Name)).toString());
                get.setMobile(c.getString(c.getColumnIndex(COLUMN_Mobile)).toString());
                get.setEmail(c.getString(c.getColumnIndex(COLUMN_Email)).toString());
                get.setCity(c.getString(c.getColumnIndex(COLUMN_City)).toString());
                get.setStore_Date(c.getString(c.getColumnIndex(COLUMN_StoreDate)).toString());
                get.setRemarks(c.getString(c.getColumnIndex(COLUMN_Remarks)).toString());
                arrayregistration.add(get);
            }
            while (c.moveToNext());
        }
        c.close();
        db.close();

        return arrayregistration;

    }
}
