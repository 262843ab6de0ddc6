/*
 * Checks, under Robolectric, the query rules the screens depend on, by calling the database
 * helpers directly against the shipped database and its sample rows. Each check reads one named
 * column of a cursor into a list, so order and content are compared at once.
 */
package com.norvonor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import com.norvonor.databasehelper.DatabaseHelperAllClosing;
import com.norvonor.databasehelper.DatabaseHelperAllCollege;
import com.norvonor.databasehelper.DatabaseHelpercutoff;
import com.norvonor.design.LastYearCutoff;
import com.norvonor.gettersetter.GetterSetter_CutOff;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the screens rest on, through the database helpers as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> column(Cursor c, String name) {
        List<String> values = new ArrayList<String>();
        // moveToPosition(-1) rewinds first, because the helpers hand back cursors already on the
        // first row; without it that row would be skipped.
        for (c.moveToPosition(-1); c.moveToNext(); ) {
            values.add(c.getString(c.getColumnIndex(name)));
        }
        return values;
    }

    @Test
    public void closingRanksShowVacantMissingOrAsStored() {
        // Ranks come back as text: a vacant seat reads "Vac.", a missing value "--", and any other
        // value as stored, such as "10500".
        GetterSetter_CutOff gb = new DatabaseHelperAllClosing(app).select_Closing(4).get(0);
        assertEquals("GB", gb.getBoard());
        assertEquals("Vac.", gb.getOpenClosingRank());
        assertEquals("10500", gb.getSebcClosingRank());
        assertEquals("--", new DatabaseHelperAllClosing(app).select_Closing(2).get(0).getSTClosingRank());
    }

    @Test
    public void cutoffQueryTakesMeritBoardTypeCitiesAndColleges() {
        // select_CutOff reads these static lists; left empty, they set no city or college limit,
        // as the first three checks show.
        LastYearCutoff.city_value = new ArrayList<String>();
        LastYearCutoff.favouritcollege = new ArrayList<Integer>();
        String open = "INS_Cutoff.OpenClosingRank";
        Cursor gb = new DatabaseHelpercutoff(app).select_CutOff(4000, open, "All", "GB");
        // With merit 4000 and board GB the rows follow the closing rank, 5600, then 9000, with the
        // vacant "Vac." row last; CBSE gives another order.
        assertEquals(Arrays.asList("CIA Vadodara", "ESA Rajkot", "DSA Ahmedabad"), column(gb, "CollegeShortName"));
        assertEquals(Arrays.asList("5600", "9000", "Vac."), column(gb, "ClosingRank"));
        assertEquals(Arrays.asList("CIA Vadodara", "DSA Ahmedabad", "ESA Rajkot"),
                column(new DatabaseHelpercutoff(app).select_CutOff(4000, open, "All", "CBSE"), "CollegeShortName"));
        // Type "1" keeps only colleges of that type.
        assertEquals(Arrays.asList("CIA Vadodara"),
                column(new DatabaseHelpercutoff(app).select_CutOff(4000, open, "1", "GB"), "CollegeShortName"));

        // Choosing only Rajkot limits the result to its two colleges.
        LastYearCutoff.city_value.add("Rajkot");
        assertEquals(Arrays.asList("BCA Rajkot", "ESA Rajkot"),
                column(new DatabaseHelpercutoff(app).select_CutOff(1000, open, "All", "GB"), "CollegeShortName"));
        LastYearCutoff.city_value.clear();
        // With cities cleared and colleges 1 and 4 chosen, only those two remain.
        LastYearCutoff.favouritcollege.addAll(Arrays.asList(1, 4));
        assertEquals(Arrays.asList("ACA Ahmedabad", "DSA Ahmedabad"),
                column(new DatabaseHelpercutoff(app).select_CutOff(1000, open, "All", "GB"), "CollegeShortName"));
    }

    @Test
    public void collegeSearchMatchesUrlNameAndCourseFilterTakesAll() {
        // "deep-architecture" matches only a URL name, which no column shown here holds; type 0
        // searches every type.
        assertEquals(Arrays.asList("DSA Ahmedabad"),
                column(new DatabaseHelperAllCollege(app).filter_college("deep-architecture", 0), "College"));
        // "ALL" counts as all branches in any case, giving all five intake rows.
        assertEquals(5, new DatabaseHelperAllCollege(app).filter_Course("ALL").getCount());
        // "Plan" matches part of a branch short name, and College shows the short name with the
        // code in brackets.
        assertEquals(Arrays.asList("CIA Vadodara (A103)", "ESA Rajkot (A105)"),
                column(new DatabaseHelperAllCollege(app).filter_Course("Plan"), "College"));
    }
}
