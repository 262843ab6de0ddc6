/*
 * Loads the full detail of one college into a GetterSetter_College by joining INS_College with its
 * type and intake rows, reading only the first matching row. Code, phone, website and email fall
 * back to a single space when missing or empty, and fees fall back to "--". The cursor and
 * database are closed before the object is returned.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvonor.gettersetter.GetterSetter_College;
import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelperCollegeDetail extends SQLiteAssetHelper {
    /**
     * Each call starts a new object. When no row matches, it comes back without values.
     */
    GetterSetter_College college_detail = new GetterSetter_College();

    public DatabaseHelperCollegeDetail(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }

    //select the detail of the college from the college adapter using collegeid
    public GetterSetter_College select_College_detail(int cid, int collegetypeid) {
        college_detail = new GetterSetter_College();

        //Opens the database for reading
        SQLiteDatabase db = this.getReadableDatabase();

        // The int ID is concatenated into the SQL. A college with several intake rows matches
        // several times, but only the first row is read.
        String selectQuery = "select INS_College.CollegeID,INS_College.CollegeName,"
                + "INS_College.CollegeShortName,INS_College.Address," +
                "INS_College.Phone,INS_College.CollegeCode,INS_College.Website," +
                "INS_College.Email,INS_College.Fees,MST_CollegeType.CollegeTypeShortName," +
                "INS_Intake.TotalIntake, INS_Intake.Vacant, INS_Intake.AllIndiaIntake," +
                " INS_Intake.MQIntake, INS_Intake.StateIntake" +
                " from INS_College,MST_CollegeType,INS_Intake where "
                + "INS_College.CollegeTypeID=MST_CollegeType.CollegeTypeID" +
                " and INS_Intake.CollegeID=INS_College.CollegeID" +
                " and INS_College.CollegeID=" + cid;

        Log.d(cid + "", "Tester");
        //Cursor
        Cursor cursor = db.rawQuery(selectQuery, null);


        //if the cursor has a row, read it
        if (cursor.moveToFirst()) {


            //colleges detail is set to collegedetail object

            college_detail.setCollegecommanname(cursor.getString(cursor.getColumnIndex("INS_College.CollegeShortName")).toString());

            // Short name, name, ID, address and type must be non-null, since toString or parseInt
            // is called on them; getColumnIndex ignores the table prefix before the dot.
            college_detail.setCollegename(cursor.getString(cursor.getColumnIndex("INS_College.CollegeName")).toString());

            // The ID is read as text and parsed, so a non-numeric value throws
            // NumberFormatException.
            college_detail.setCollegeid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("INS_College.CollegeID")).toString()));

            college_detail.setAddress(cursor.getString(cursor.getColumnIndex("INS_College.Address")).toString());

            // Prefixing "" turns a null column into "null", which is then treated like an empty
            // code: null gives " ", and 1234 stays "1234".
            String CollegeCode = "" + cursor.getString(cursor.getColumnIndex("INS_College.CollegeCode"));

            if (CollegeCode.length() > 0 && !CollegeCode.equalsIgnoreCase("null")) {


                college_detail.setCollegecode(CollegeCode);
            } else {
                college_detail.setCollegecode(" ");
            }

            String phone = "" + cursor.getString(cursor.getColumnIndex("INS_College.Phone"));

            // A value of only spaces passes the length check and is kept as it is.
            if (phone.length() > 0 && !phone.equalsIgnoreCase("null")) {


                college_detail.setPhone(phone);
            } else {
                college_detail.setPhone(" ");
            }


            String website = "" + cursor.getString(cursor.getColumnIndex("INS_College.Website"));


            if (website.length() > 0 && !website.equalsIgnoreCase("null")) {
                college_detail.setWebsite(website);
            } else {
                college_detail.setWebsite(" ");
            }

            String email = "" + cursor.getString(cursor.getColumnIndex("INS_College.Email"));


            if (email.length() > 0 && !email.equalsIgnoreCase("null")) {
                college_detail.setEmail(email);
            } else {
                college_detail.setEmail(" ");
            }


            Log.d("FeesCollege", "" + cursor.getString(cursor.getColumnIndex("INS_College.Fees")));

            // Fees has no empty check: an empty value is stored unchanged, and only null becomes
            // "--".
            String Fees = "" + cursor.getString(cursor.getColumnIndex("INS_College.Fees"));

            if (Fees.equalsIgnoreCase("null"))

            {
                college_detail.setTutionfeeperannum("--");
            } else {
                college_detail.setTutionfeeperannum(Fees);

            }


            college_detail.setCollegetype(cursor.getString(cursor.getColumnIndex("MST_CollegeType.CollegeTypeShortName")).toString());


            // The intake counts skip the null check, so a missing count is stored as the text
            // "null".
            college_detail.setTotalIntake("" + cursor.getString(cursor.getColumnIndex("INS_Intake.TotalIntake")));

            college_detail.setVacantIntake("" + cursor.getString(cursor.getColumnIndex("INS_Intake.Vacant")));

            college_detail.setAllindiaIntake("" + cursor.getString(cursor.getColumnIndex("INS_Intake.AllIndiaIntake")));

            college_detail.setMqIntake("" + cursor.getString(cursor.getColumnIndex("INS_Intake.MQIntake")));

            college_detail.setOtherstateIntake("" + cursor.getString(cursor.getColumnIndex("INS_Intake.StateIntake")));

        }

        //closing the open database connection
        cursor.close();
        // Closing is safe for the result, since the object holds only copied strings and numbers.
        db.close();

        //returns the colleges detail object
        return college_detail;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
