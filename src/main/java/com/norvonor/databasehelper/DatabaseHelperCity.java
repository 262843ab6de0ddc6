/*
 * Reads every city name from LOC_City, in Sequence order, into a list of GetterSetter_City. The
 * cursor and database are closed before the list is returned.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.gettersetter.GetterSetter_City;
import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperCity extends SQLiteAssetHelper {
	//ArrayList of city Object
	ArrayList<GetterSetter_City> arraylist_city=new ArrayList<GetterSetter_City>();
	
	public DatabaseHelperCity(Context context) {

		super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);
	
	}

	//select all city present in database
	public ArrayList<GetterSetter_City> select_City() 
	{
		// A new list on each call keeps repeated calls from appending to earlier results; the
		// field keeps only the latest list.
		arraylist_city=new ArrayList<GetterSetter_City>();
		//Opens the database for reading
		SQLiteDatabase db = this.getReadableDatabase();
        
		 String selectQuery = "select * from LOC_City order by Sequence";

		 Cursor cursor = db.rawQuery(selectQuery, null);

	         // An empty table leaves the list empty.
	         if (cursor.moveToFirst()) {
	                 do{
	                	   GetterSetter_City city=new GetterSetter_City();
			        	   
	                	   // CityName must be non-null in every row, since toString is called on
	                	   // it.
	                	   city.setCityname(cursor.getString(cursor.getColumnIndex("CityName")).toString());
	                	   
	                	   arraylist_city.add(city);
	                	   
	                        } while(cursor.moveToNext());
	         }
	         
	cursor.close();
	db.close(); 
	        
		//returns the arraylist of city objects
		return arraylist_city;
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
