package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.gettersetter.GetterSetter_College;
import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * Lists colleges with id, short name and address, sorted by short name ignoring case.
 */
public class DatabaseHelperSelectCollege extends SQLiteAssetHelper {
    //ArrayList of college Object
    ArrayList<GetterSetter_College> arraycollege = new ArrayList<GetterSetter_College>();

    //Constructor of the DatabaseHelperSelectCollege class
    public DatabaseHelperSelectCollege(Context context) {

        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }


    //select all the collegename from database
    public ArrayList<GetterSetter_College> select_colleges() {
        arraycollege = new ArrayList<GetterSetter_College>();
        //Opens the database for reading
        SQLiteDatabase db = this.getReadableDatabase();

        // Grouping by CollegeName keeps one row per distinct name. SQLite chooses which row's
        // CollegeID and Address represent each group.
        String selectQuery = "select CollegeID,CollegeShortName,Address" +
                " from INS_College " +
                "group by CollegeName order by CollegeShortName COLLATE NOCASE";


        //cursor
        Cursor cursor = db.rawQuery(selectQuery, null);

        //for each row in the cursor add a college object to the arraylist
        if (cursor.moveToFirst()) {
            do{
                GetterSetter_College college = new GetterSetter_College();


                // CollegeShortName and Address must not be NULL, because toString is called on
                // them. CollegeID must parse as an int.
                college.setCollegecommanname(cursor.getString(cursor.getColumnIndex("CollegeShortName")).toString());


                college.setAddress(cursor.getString(cursor.getColumnIndex("Address")).toString());


                college.setCollegeid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("CollegeID")).toString()));


                arraycollege.add(college);

            } while (cursor.moveToNext());
        }

        //closing the opened database connection
        cursor.close();
        db.close();

        //returns the arraylist colleges object
        return arraycollege;
    }




    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
