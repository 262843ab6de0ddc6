/*
 * Drives the screens that read the shipped database the way a user reaches them, through clicks,
 * typed search text, spinners and check boxes, then checks titles, rows, colours, dialogs and
 * started intents. LastYearCutoff keeps the chosen cities and colleges, and the summary texts, in
 * static fields shared by Select_City, Select_College and College_List, so several tests open it
 * first. Helpers from TestSupport open activities, read rows and wait for asynchronous list
 * updates.
 */
package com.norvonor;

import static com.norvonor.TestSupport.assertStarted;
import static com.norvonor.TestSupport.await;
import static com.norvonor.TestSupport.clickRow;
import static com.norvonor.TestSupport.dialogMessage;
import static com.norvonor.TestSupport.intent;
import static com.norvonor.TestSupport.open;
import static com.norvonor.TestSupport.rowText;
import static com.norvonor.TestSupport.webData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.norvonor.advertise.Advertise;
import com.norvonor.design.All_College;
import com.norvonor.design.Bank_Detail;
import com.norvonor.design.CityforBank;
import com.norvonor.design.CityforHelpcenter;
import com.norvonor.design.College_Detail;
import com.norvonor.design.College_List;
import com.norvonor.design.CommonHTML;
import com.norvonor.design.Disclaimer;
import com.norvonor.design.HelpCenter_Detail;
import com.norvonor.design.LastYearCutoff;
import com.norvonor.design.Select_City;
import com.norvonor.design.Select_College;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

/** The screens that run on the shipped database, each as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class LocalScreensTest {

    /**
     * Reads the text of a TextView on the given screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The colour checks tell vacant or missing ranks, in gray, from real ones, in black.
     */
    private static int color(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void allCollegesCountsFiltersAndOpensDetail() throws Exception {
        All_College screen = open(All_College.class);
        ListView list = screen.findViewById(R.id.allcollegedetail_list1);
        // The title carries the row count: five colleges in all.
        assertEquals("Colleges (5)", screen.getTitle().toString());

        // The government filter leaves two rows; await polls until the count is reached, so the
        // check does not depend on when the adapter refreshes.
        screen.findViewById(R.id.allcolleges_tv_gov).performClick();
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("Colleges (2)", screen.getTitle().toString());
        ((EditText) screen.findViewById(R.id.allcollegedetail_tv_search)).setText("Ahmedabad");
        await(() -> list.getAdapter().getCount() == 1);
        // Switching to SFI keeps the search text, so the row becomes the SFI college in Ahmedabad.
        screen.findViewById(R.id.allcolleges_tv_sfi).performClick();
        await(() -> rowText(list, 0, R.id.list_allcollegedetail_tv_collegeshortname).equals("DSA Ahmedabad"));
        // All keeps "Ahmedabad" and shows both its colleges.
        screen.findViewById(R.id.allcolleges_tv_all).performClick();
        await(() -> list.getAdapter().getCount() == 2);

        // The first row's CollegeID, 1, must reach College_Detail as an int extra.
        clickRow(list, 0);
        assertEquals(1, assertStarted(screen, College_Detail.class).getIntExtra("CollegeID", 0));
    }

    @Test
    public void collegeDetailShowsDetailRanksAndStartsIntents() throws Exception {
        // CollegeID 4 selects the college whose details are checked below.
        College_Detail screen = open(College_Detail.class, intent(College_Detail.class).putExtra("CollegeID", 4));
        assertEquals("DSA Ahmedabad", screen.getTitle().toString());
        assertEquals("Deep School of Architecture", text(screen, R.id.collegedetail_tv_collegefullname));
        assertEquals("31 Ring Road, Satellite, Ahmedabad", text(screen, R.id.collegedetail_tv_collegeaddress));
        assertEquals("A104", text(screen, R.id.collegedetail_tv_code_value));
        assertEquals("60", text(screen, R.id.collegedetail_tv_totalintake_value));
        // A missing management-quota value shows "--".
        assertEquals("--", text(screen, R.id.collegedetail_tv_mq_value));
        // Fees are followed by the college type in brackets.
        assertEquals("85000 (SFI)", text(screen, R.id.collegedetail_tv_fees_value));
        assertEquals("Closing ranks of last year", text(screen, R.id.collegedetail_tv_msg));
        // A vacant rank shows "Vac." in gray, while a number such as 6300 shows in black.
        assertEquals("Vac.", text(screen, R.id.allclosing_tv_open_value));
        assertEquals(screen.getColor(R.color.gray), color(screen, R.id.allclosing_tv_open_value));
        assertEquals("6300", text(screen, R.id.allclosing_tv_opencbse_value));
        assertEquals(screen.getColor(R.color.black), color(screen, R.id.allclosing_tv_opencbse_value));

        // The website row starts an intent with the site address as its data.
        screen.findViewById(R.id.collegedetail_tv_website_value).performClick();
        assertEquals("http://www.dsa.example.org", shadowOf(screen).getNextStartedActivity().getDataString());
        // The email row starts a mailto intent.
        screen.findViewById(R.id.collegedetail_tv_email_value).performClick();
        assertEquals("mailto:admin@dsa.example.org", shadowOf(screen).getNextStartedActivity().getDataString());
        // The phone row opens the dialer with ACTION_DIAL and a tel: address rather than calling.
        screen.findViewById(R.id.collegedetail_tv_phone_value).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+0795550404", dial.getDataString());

        // a NULL rank and a 99999 intake show "--"
        College_Detail other = open(College_Detail.class, intent(College_Detail.class).putExtra("CollegeID", 2));
        assertEquals("--", text(other, R.id.allclosing_tv_st1_value));
        assertEquals(other.getColor(R.color.gray), color(other, R.id.allclosing_tv_st1_value));
        assertEquals("--", text(other, R.id.collegedetail_tv_allindia_value));
    }

    @Test
    public void cutoffSearchChecksMeritPassesChoicesResetsAndGoesBack() throws Exception {
        LastYearCutoff screen = open(LastYearCutoff.class);
        EditText merit = screen.findViewById(R.id.cbselection_ed_meritno);
        View show = screen.findViewById(R.id.cbselection_btn_show);
        // An empty merit field gives the first message.
        merit.setText("");
        show.performClick();
        assertEquals("Enter Merit No.", dialogMessage());
        // 0 and 100000 both fall outside 1 to 99999 and give the range message.
        for (String outOfRange : new String[]{"0", "100000"}) {
            merit.setText(outOfRange);
            show.performClick();
            assertEquals("Merit must be between 1 to 99999", dialogMessage());
        }

        Spinner category = screen.findViewById(R.id.cbselection_sp_category1);
        Spinner type = screen.findViewById(R.id.cbselection_sp_collegetype1);
        merit.setText("1500");
        // The category's spinner position picks the cutoff column: position 4 sends
        // INS_Cutoff.EBCClosingRank.
        category.setSelection(4); // EWS
        type.setSelection(2); // SFI
        ((RadioButton) screen.findViewById(R.id.cbselection_rb_cbse)).setChecked(true);
        show.performClick();
        Intent result = assertStarted(screen, College_List.class);
        // The merit travels as a long, and the type's position as text, so position 2 becomes "2".
        assertEquals(1500L, result.getLongExtra("MeritNO", 0));
        assertEquals("INS_Cutoff.EBCClosingRank", result.getStringExtra("Category_value"));
        assertEquals("2", result.getStringExtra("CollegeType"));
        assertEquals("CBSE", result.getStringExtra("Board"));

        // Reset restores merit 1, the first spinner positions and board GB, and refills the static
        // lists with all 3 cities and 5 colleges.
        screen.findViewById(R.id.cbselection_btn_reset).performClick();
        assertEquals("1", merit.getText().toString());
        assertEquals(0, category.getSelectedItemPosition());
        assertEquals(0, type.getSelectedItemPosition());
        assertTrue(((RadioButton) screen.findViewById(R.id.cbselection_rb_gb)).isChecked());
        assertEquals(3, LastYearCutoff.city_value.size());
        assertEquals(5, LastYearCutoff.favouritcollege.size());
        assertEquals("All City", LastYearCutoff.tvcity.getText().toString());
        assertEquals("All College", LastYearCutoff.tvselectcollege.getText().toString());

        // Home loads the interstitial; the ad stand-in never fills it, so Back just closes
        Advertise.display(screen);
        // Idling the main looper lets the interstitial load finish before Advertise.interstitial
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Advertise.interstitial);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void selectCityChecksSearchesAndSetsSummary() {
        // Opening LastYearCutoff first fills the static lists and summary views that Select_City
        // reads and writes.
        open(LastYearCutoff.class);
        Select_City screen = open(Select_City.class);
        ListView list = screen.findViewById(R.id.selectcity_list);
        // Every city starts checked.
        assertEquals(3, LastYearCutoff.city_value.size());
        // Reset empties the city list.
        screen.findViewById(R.id.city_btn_reset).performClick();
        assertTrue(LastYearCutoff.city_value.isEmpty());

        ((EditText) screen.findViewById(R.id.city_ed_search)).setText("raj");
        // "raj" matches case-insensitively, leaving Rajkot as the only row.
        assertEquals(1, list.getAdapter().getCount());
        // Ticking that row adds Rajkot.
        tick(list, 0, R.id.list_city_cityname);
        ((EditText) screen.findViewById(R.id.city_ed_search)).setText("");
        // With the search cleared, row 0 is Ahmedabad, which this tick adds, and row 1 is Rajkot.
        tick(list, 0, R.id.list_city_cityname);
        tick(list, 1, R.id.list_city_cityname); // unchecks Rajkot
        assertEquals("[Ahmedabad]", LastYearCutoff.city_value.toString());
        // Back writes the count of chosen cities into the summary.
        screen.onBackPressed();
        assertEquals("Cities (1 Selected)", LastYearCutoff.tvcity.getText().toString());

        Select_City again = open(Select_City.class);
        // All then OK chooses every city again, sets the summary to "All City" and closes the
        // screen.
        again.findViewById(R.id.city_btn_all).performClick();
        again.findViewById(R.id.city_btn_ok).performClick();
        assertEquals("All City", LastYearCutoff.tvcity.getText().toString());
        assertTrue(again.isFinishing());
    }

    @Test
    public void selectCollegeChecksAndSetsSummary() {
        // Again LastYearCutoff supplies the static list and summary view.
        open(LastYearCutoff.class);
        Select_College screen = open(Select_College.class);
        ListView list = screen.findViewById(R.id.favourite_list);
        // Every college starts chosen.
        assertEquals(5, LastYearCutoff.favouritcollege.size());
        screen.findViewById(R.id.favourite_btn_reset).performClick();
        // Reset empties the list and the summary shows the count, 0.
        assertEquals("College (0)", LastYearCutoff.tvselectcollege.getText().toString());
        ((EditText) screen.findViewById(R.id.favourite_ed_search)).setText("Vadodara");
        tick(list, 0, 3); // College_adapter gives each box its college's id
        // Only college 3 is chosen after the tick.
        assertEquals("[3]", LastYearCutoff.favouritcollege.toString());
        screen.findViewById(R.id.favourite_btn_ok).performClick();
        // OK writes the count of chosen colleges into the summary.
        assertEquals("Colleges (1 Selected)", LastYearCutoff.tvselectcollege.getText().toString());
    }

    /** Checks or unchecks a row's box, as a tap on it does. */
    private static void tick(ListView list, int position, int boxId) {
        ((CheckBox) list.getAdapter().getView(position, null, list).findViewById(boxId)).performClick();
    }

    /**
     * Builds the intent LastYearCutoff sends for a search with the open category and the given
     * merit, board and type.
     */
    private static Intent cutoffResult(long merit, String board, String type) {
        return intent(College_List.class).putExtra("MeritNO", merit).putExtra("Board", board)
                .putExtra("Category_value", "INS_Cutoff.OpenClosingRank").putExtra("CollegeType", type);
    }

    @Test
    public void cutoffResultListsSearchesAndOpensColleges() throws Exception {
        // Opening LastYearCutoff first fills the city and college lists that College_List filters
        // by.
        open(LastYearCutoff.class);
        College_List screen = open(College_List.class, cutoffResult(4000, "GB", "All"));
        ListView list = screen.findViewById(R.id.college_list);
        // The title carries the count: three colleges for merit 4000 and board GB.
        assertEquals("3 Architecture Colleges Found", screen.getTitle().toString());
        assertEquals("CIA Vadodara", rowText(list, 0, R.id.list_college_collegename));
        // The third row is the vacant seat, shown "Vac." in gray.
        TextView vacant = list.getAdapter().getView(2, null, list).findViewById(R.id.list_college_meritno);
        assertEquals("Vac.", vacant.getText().toString());
        assertEquals(screen.getColor(R.color.gray), vacant.getCurrentTextColor());

        ((EditText) screen.findViewById(R.id.collegebranch_search)).setText("ESA");
        // Searching "ESA" leaves one row, whose CollegeID, 5, must reach College_Detail.
        await(() -> list.getAdapter().getCount() == 1);
        clickRow(list, 0);
        assertEquals(5, assertStarted(screen, College_Detail.class).getIntExtra("CollegeID", 0));

        // a search keeps to the chosen colleges: with CIA and DSA chosen, "Rajkot" finds none
        LastYearCutoff.favouritcollege.addAll(Arrays.asList(3, 4));
        College_List chosen = open(College_List.class, cutoffResult(4000, "GB", "All"));
        ListView chosenList = chosen.findViewById(R.id.college_list);
        ((EditText) chosen.findViewById(R.id.collegebranch_search)).setText("Rajkot");
        // The count must reach 0, which shows the search stays inside the chosen colleges.
        await(() -> chosenList.getAdapter().getCount() == 0);

        // Merit 10000 with type 1 matches no college, so the screen shows a dialog instead of
        // rows.
        College_List none = open(College_List.class, cutoffResult(10000, "GB", "1"));
        assertEquals("Sorry college not found", dialogMessage());
    }

    @Test
    public void infoPagesShowStoredPagesOrTheDashboardMessage() throws Exception {
        // Each info page titles itself with its From value, and its stored HTML opens with that
        // value as an h3 heading.
        for (String from : new String[]{"Key Dates", "NATA", "COA", "Scholarship", "NIT SPA Cut Off"}) {
            CommonHTML page = open(CommonHTML.class, intent(CommonHTML.class).putExtra("From", from));
            assertEquals(from, page.getTitle().toString());
            assertTrue(shown(page).startsWith("<h3>" + from + "</h3>"));
        }
        // The Notice Board shows the static Disclaimer.strWebforDashboard text rather than a
        // stored page, so the test sets that field directly.
        Disclaimer.strWebforDashboard = "<p>Choice filling opens today</p>";
        CommonHTML notice = open(CommonHTML.class, intent(CommonHTML.class).putExtra("From", "Notice Board"));
        assertEquals("<p>Choice filling opens today</p>", shown(notice));
    }

    /**
     * Reads the HTML loaded into the info page's WebView.
     */
    private static String shown(Activity page) throws InterruptedException {
        return webData(page.findViewById(R.id.admission_web));
    }

    @Test
    public void bankBranchesByCity() throws Exception {
        CityforBank screen = open(CityforBank.class);
        ListView cities = screen.findViewById(R.id.cityforbank_list1);
        // Each city row shows its branch count in brackets, as in "Ahmedabad (2)".
        assertEquals(3, cities.getAdapter().getCount());
        assertEquals("Ahmedabad (2)", rowText(cities, 0, R.id.list_cityforbank_tv_cityname));
        ((EditText) screen.findViewById(R.id.cityforbank_ed_cityname)).setText("vad");
        // The city search matches part of the name: "vad" leaves Vadodara.
        assertEquals("Vadodara (1)", rowText(cities, 0, R.id.list_cityforbank_tv_cityname));
        ((EditText) screen.findViewById(R.id.cityforbank_ed_cityname)).setText("");

        // With the search cleared, row 0 is Ahmedabad again.
        clickRow(cities, 0);
        // Bank_Detail is opened with the very intent the city screen started, so it gets the same
        // extras.
        Bank_Detail branches = open(Bank_Detail.class, assertStarted(screen, Bank_Detail.class));
        ListView list = branches.findViewById(R.id.bankandhelpcenter_banklist);
        // The title names the city and gives its branch count.
        assertEquals("Branches in Ahmedabad (2)", branches.getTitle().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Sample Bank, Navrang Branch", rowText(list, 0, R.id.list_bankbranch_tv_branchname));
    }

    @Test
    public void cyberCentresByCityOpenTheirCollege() throws Exception {
        CityforHelpcenter screen = open(CityforHelpcenter.class);
        ListView cities = screen.findViewById(R.id.cityforbank_list1);
        // Only the two cities with cyber centres are listed.
        assertEquals(2, cities.getAdapter().getCount());
        ((EditText) screen.findViewById(R.id.cityforbank_ed_cityname)).setText("raj");
        assertEquals("Rajkot (1)", rowText(cities, 0, R.id.list_cityforbank_tv_cityname));
        ((EditText) screen.findViewById(R.id.cityforbank_ed_cityname)).setText("");

        clickRow(cities, 0);
        // HelpCenter_Detail is opened with the intent the city screen started.
        HelpCenter_Detail centres = open(HelpCenter_Detail.class, assertStarted(screen, HelpCenter_Detail.class));
        ListView list = centres.findViewById(R.id.bankandhelpcenter_helpcenterlist);
        // The title names the city and gives its centre count.
        assertEquals("Cyber Centers in Ahmedabad (2)", centres.getTitle().toString());
        assertEquals(2, list.getAdapter().getCount());
        clickRow(list, 0); // CollegeID 0: not a college
        assertNull(shadowOf(centres).getNextStartedActivity());
        // The second centre has CollegeID 1, so a tap opens that college's detail.
        clickRow(list, 1);
        assertEquals(1, assertStarted(centres, College_Detail.class).getIntExtra("CollegeID", 0));
    }

    @Test
    public void bannerGetsAnAdViewAndHidesWhileTheKeyboardIsOpen() {
        // The banner check runs on CityforBank, a screen with a search field.
        CityforBank screen = open(CityforBank.class);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = screen.findViewById(R.id.adView_container);
        // The container holds an AdView as its first child.
        assertTrue(container.getChildAt(0) instanceof AdView);
        // No ad is delivered here, yet the container stays visible.
        assertFalse(screen.isAdLoaded);
        assertEquals(View.VISIBLE, container.getVisibility());

        // the visible frame shrinks as it does under a soft keyboard, then grows back
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        // For example, with a root height of 800 and a visible height of 400, 400 is more than a
        // quarter of 800, so the keyboard counts as open.
        display.setHeight(height / 2);
        // Dispatching a global layout by hand makes the layout listeners run now.
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, container.getVisibility());
        display.setHeight(height);
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        // The container is shown again only after 100 ms of main-looper work has run, which hiding
        // it did not need.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, container.getVisibility());
    }
}
