/*
 * Stores and reads one app version number in the MST_AppVersion table of the asset-bundled
 * database. Insert_Detail empties the table and writes a single row, so Select_Detail reads back
 * the latest value, or 0 when the table is empty.
 */
package com.norvonor.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AppVersion extends SQLiteAssetHelper {
	public AppVersion(Context context) 
	{
		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
		
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		
	}

	public void Insert_Detail(int version) 
	{
		SQLiteDatabase db = this.getWritableDatabase();

		//truncate table
		db.delete("MST_AppVersion", null, null);

				
		ContentValues values = new ContentValues();
		// The ID can stay fixed at 1 because the table is emptied just before, so it never holds
		// more than this one row.
		values.put("AppVersionID", 1);
		values.put("AppVersion", version);		
				
		// Inserting Row
		db.insert("MST_AppVersion", null, values);
		db.close(); // Closing database connection
	}

	public int Select_Detail() 
	{
		int Version = 0;
		
		SQLiteDatabase	db = this.getReadableDatabase();
		
		String selectQuery = "select * from MST_AppVersion";
		
		Cursor c = db.rawQuery(selectQuery, null);
		
		if(c.getCount()>0)
		{
			c.moveToFirst();
			
			Version = c.getInt(c.getColumnIndex("AppVersion"));
		}
		
		c.close();
		db.close();
		return Version;
	}



}
