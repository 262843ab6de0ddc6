/*
 * Builds cursors of colleges for list screens from the asset-bundled database. Each query aliases
 * the college ID as _id, the column CursorAdapter requires, and builds two display columns,
 * College and Intake, by SQL concatenation. select_Allcollege lists every joined college,
 * filter_college matches a search text against four name and address columns, and filter_Course
 * lists college and branch intake rows for a branch name. Each method moves to the first row
 * before returning the cursor.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelperAllCollege extends SQLiteAssetHelper {
    public DatabaseHelperAllCollege(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    //select all the college present in database

    public Cursor select_Allcollege()
    {
        //Opens the database for reading
        SQLiteDatabase db = this.getReadableDatabase();

        // Inner joins leave out any college without an INS_Intake row or a matching type, and list
        // a college once per intake row. Intake reads like "₹ 85000     Seats: 120".
        String selectQuery = "select INS_College.CollegeID as _id,INS_College.CollegeShortName as College," +
                "'₹'||' '||INS_College.Fees||'     Seats: '||INS_Intake.TotalIntake as Intake " +
                "from INS_College,INS_Intake,MST_CollegeType where INS_College.CollegeID=INS_Intake.CollegeID " +
                "and INS_College.CollegeTypeID=MST_CollegeType.CollegeTypeID order by INS_College.CollegeShortName";

        //Cursor
        Cursor c = db.rawQuery(selectQuery, null);

        // On an empty result moveToFirst just returns false, and the cursor is still returned.
        if (c != null) {
            c.moveToFirst();
        }

        // the cursor reads on from the open database: the screen closes both when it is done

        return c;
    }

    //search college based on collegetype
    public Cursor filter_college(String searching,int item)
    {
        //Opens the database for reading
        SQLiteDatabase db = this.getReadableDatabase();


        //Query to search colleges
        String selectquery="";
        // Item 0 applies no single type but still requires CollegeTypeID above 0; any other value
        // keeps only that exact type.
        if(item==0)
        {
            selectquery= "select INS_College.CollegeID as _id,INS_College.CollegeShortName as College," +
                    "'₹'||' '||INS_College.Fees||'     Seats: '||INS_Intake.TotalIntake as Intake " +
                    "from INS_College,INS_Intake,MST_CollegeType where " +
                    "INS_College.CollegeID=INS_Intake.CollegeID " +
                    "and (INS_College.CollegeShortName like '%'||?||'%'" +
                    " or INS_College.CollegeName like '%'||?||'%'" +
                    " or INS_College.CollegeUrlName like '%'||?||'%'" +
                    " or INS_College.Address like '%'||?||'%') " +
                    "and INS_College.CollegeTypeID>0 and INS_College.CollegeTypeID=MST_CollegeType.CollegeTypeID order by INS_College.CollegeShortName";

        }
        else
        {
            // The type number is an int, so concatenating it cannot break the SQL; the search text
            // is bound four times below.
            selectquery= "select INS_College.CollegeID as _id,INS_College.CollegeShortName as College," +
                    "'₹'||' '||INS_College.Fees||'     Seats: '||INS_Intake.TotalIntake as Intake " +
                    "from INS_College,INS_Intake,MST_CollegeType where " +
                    "INS_College.CollegeID=INS_Intake.CollegeID " +
                    "and (INS_College.CollegeShortName like '%'||?||'%' " +
                    "or INS_College.CollegeName like '%'||?||'%' " +
                    "or INS_College.CollegeUrlName like '%'||?||'%' " +
                    "or INS_College.Address like '%'||?||'%')" +
                    " and INS_College.CollegeTypeID="+item+" and INS_College.CollegeTypeID=MST_CollegeType.CollegeTypeID order by INS_College.CollegeShortName";


        }

        // String.valueOf turns a null search into the text "null", so rawQuery never receives a
        // null argument.
        String pattern = String.valueOf(searching);

//Cursor
        Cursor c = db.rawQuery(selectquery, new String[]{pattern, pattern, pattern, pattern});


        if (c != null) {

            c.moveToFirst();

        }




        // the cursor reads on from the open database: the screen closes both when it is done

        return c;
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //filter course
    public Cursor filter_Course(String branch)
    {
        // Branch must not be null. "all" in any case becomes an empty pattern, and '%%' then
        // matches every branch whose short name is not null.
        if(branch.equalsIgnoreCase("all"))
        {branch="";}

        SQLiteDatabase db = this.getReadableDatabase();

        // College shows the short name with the code in brackets, for example "ABC (123)"; Intake
        // joins branch, type and that branch's intake. Rows sort by branch ID, then college name.
        String selectquery="select INS_College.CollegeID as _id,INS_College.CollegeShortName||' ('||" +
                "INS_College.CollegeCode||')' as College," +
                "INS_Branch.BranchShortName||'   '||MST_CollegeType.CollegeTypeName||'   Seats : '||INS_Intake.Intake as Intake " +
                "from INS_College,INS_Intake,INS_Branch,MST_CollegeType where INS_College.CollegeID=INS_Intake.CollegeID and " +
                "INS_Branch.BranchShortName like '%'||?||'%' and INS_Intake.BranchID=INS_Branch.BranchID and " +
                "INS_College.CollegeTypeID=MST_CollegeType.CollegeTypeID order by INS_Branch.BranchID,INS_College.CollegeShortName";
        Cursor c = db.rawQuery(selectquery, new String[]{branch});

        if (c != null) {
            c.moveToFirst();
        }

        // the cursor reads on from the open database: the screen closes both when it is done

        return c;
    }





    }
