/*
 * Reads one college's closing ranks from INS_Cutoff and turns each row into a GetterSetter_CutOff
 * for display. All five rank columns go through the same mapping: the stored value 999999 becomes
 * "Vac.", a null or blank value becomes "--", and anything else is kept as text. Board is copied
 * unchanged. The cursor and database are both closed before the list is returned, and a college
 * with no rows gives an empty list.
 */
package com.norvonor.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norvonor.gettersetter.GetterSetter_CutOff;
import com.norvonor.util.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DatabaseHelperAllClosing extends SQLiteAssetHelper {
    public DatabaseHelperAllClosing(Context context) {
        super(context, Constant.DATABASE_NAME, null, Constant.DATABASE_VERSION);

    }


    public ArrayList<GetterSetter_CutOff> select_Closing(int CollegeID)
    {
        ArrayList<GetterSetter_CutOff> arraycuttoffs = new ArrayList<GetterSetter_CutOff>();
        //Opens the database for reading
        SQLiteDatabase db=this.getReadableDatabase();
        // The int ID is concatenated into the SQL, so it cannot carry quotes. Android's
        // getColumnIndex drops everything up to the last dot, so names like "INS_Cutoff.Board"
        // below find the plain result column.
        String Query="select INS_Cutoff.OpenClosingRank,INS_Cutoff.SebcClosingRank,INS_Cutoff.SCClosingRank," +
                "INS_Cutoff.STClosingRank,INS_Cutoff.EBCClosingRank,INS_Cutoff.Board	from INS_Cutoff	where INS_Cutoff.CollegeID="+CollegeID;



        Cursor cursor=db.rawQuery(Query,null);

        if(cursor.moveToFirst()){
            do{
                GetterSetter_CutOff cutoffs=new GetterSetter_CutOff();


                // Board must be non-null in every matching row, since toString is called on the
                // value.
                cutoffs.setBoard(cursor.getString(cursor.getColumnIndex("INS_Cutoff.Board")).toString());

                // Prefixing "" turns a null column into the text "null", which the next branch
                // treats like a blank: 999999 gives "Vac.", null gives "--", and 1520 stays
                // "1520".
                String OpenClosingRank=""+cursor.getString(cursor.getColumnIndex("INS_Cutoff.OpenClosingRank"));
                if(OpenClosingRank.equalsIgnoreCase("999999"))
                {
                    cutoffs.setOpenClosingRank("Vac.");
                }
                else if(OpenClosingRank.equalsIgnoreCase("null")||OpenClosingRank.trim().equalsIgnoreCase(""))
                {
                    cutoffs.setOpenClosingRank("--");
                }
                else
                {
                    cutoffs.setOpenClosingRank(OpenClosingRank);
                }


                // The SEBC rank goes through the same three-way mapping.
                String SebcClosingRank=""+cursor.getString(cursor.getColumnIndex("INS_Cutoff.SebcClosingRank"));

                if(SebcClosingRank.equalsIgnoreCase("999999"))
                {
                    cutoffs.setSebcClosingRank("Vac.");
                }
                else if(SebcClosingRank.equalsIgnoreCase("null")||SebcClosingRank.trim().equalsIgnoreCase(""))
                {
                    cutoffs.setSebcClosingRank("--");
                }
                else
                {
                    cutoffs.setSebcClosingRank(SebcClosingRank);
                }

                // The EBC rank goes through the same mapping and is stored with setEbcClosingRank.
                String EBCClosingRank=""+cursor.getString(cursor.getColumnIndex("INS_Cutoff.EBCClosingRank"));

                if(EBCClosingRank.equalsIgnoreCase("999999"))
                {
                    cutoffs.setEbcClosingRank("Vac.");
                }
                else if(EBCClosingRank.equalsIgnoreCase("null")||EBCClosingRank.trim().equalsIgnoreCase(""))
                {
                    cutoffs.setEbcClosingRank("--");
                }
                else
                {
                    cutoffs.setEbcClosingRank(EBCClosingRank);
                }

                String SCClosingRank=""+cursor.getString(cursor.getColumnIndex("INS_Cutoff.SCClosingRank"));

                if(SCClosingRank.equalsIgnoreCase("999999"))
                {
                    cutoffs.setSCClosingRank("Vac.");
                }
                else if(SCClosingRank.equalsIgnoreCase("null")||SCClosingRank.trim().equalsIgnoreCase(""))
                {
                    cutoffs.setSCClosingRank("--");
                }
                else
                {
                    cutoffs.setSCClosingRank(SCClosingRank);
                }

                String STClosingRank=""+cursor.getString(cursor.getColumnIndex("INS_Cutoff.STClosingRank"));
                // Logs the raw ST value before mapping, including the text "null" when the column
                // is missing.
                Log.d("STClosingRank",STClosingRank);
                if(STClosingRank.equalsIgnoreCase("999999"))
                {
                    cutoffs.setSTClosingRank("Vac.");
                }
                else if(STClosingRank.equalsIgnoreCase("null")||STClosingRank.trim().equalsIgnoreCase(""))
                {
                    cutoffs.setSTClosingRank("--");
                }
                else
                {
                    cutoffs.setSTClosingRank(STClosingRank);
                }

                // One object per row, in cursor order; the query has no ORDER BY.
                arraycuttoffs.add(cutoffs);

            }
            while(cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return arraycuttoffs;
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
