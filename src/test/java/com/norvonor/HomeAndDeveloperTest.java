/*
 * Checks that each Home entry starts the right screen and that the developer screen fills its
 * texts, shares and runs the update action. Starts are read through TestSupport, which returns the
 * started intent for further checks.
 */
package com.norvonor;

import static com.norvonor.TestSupport.assertStarted;
import static com.norvonor.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norvonor.design.All_College;
import com.norvonor.design.Ask_Que;
import com.norvonor.design.CityforBank;
import com.norvonor.design.CityforHelpcenter;
import com.norvonor.design.CommonHTML;
import com.norvonor.design.DeveloperActivity;
import com.norvonor.design.FAQ;
import com.norvonor.design.Home;
import com.norvonor.design.LastYearCutoff;
import com.norvonor.design.Latest_News;
import com.norvonor.design.Update;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home opens every feature; the developer screen shows its names, shares and updates. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndDeveloperTest {

    @Test
    public void homeEntriesStartTheirScreens() throws Exception {
        Home home = open(Home.class);
        // Listed in the same order as the screens array, so index i pairs an entry with the screen
        // it should open.
        int[] entries = {R.id.home_btn_colleges, R.id.home_btn_cutoff, R.id.home_btn_news, R.id.home_btn_faq,
                R.id.home_btn_askq, R.id.home_btn_bank, R.id.home_btn_cyber, R.id.home_btn_developer};
        Class<?>[] screens = {All_College.class, LastYearCutoff.class, Latest_News.class, FAQ.class,
                Ask_Que.class, CityforBank.class, CityforHelpcenter.class, DeveloperActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertStarted(home, screens[i].asSubclass(Activity.class));
        }
        int[] pages = {R.id.home_btn_keydates, R.id.home_btn_nata, R.id.home_btn_coa, R.id.home_btn_scholarship,
                R.id.home_btn_nitspa, R.id.home_btn_notice};
        // The expected From values are the buttons' labels, since Home passes the label itself.
        String[] froms = {"Key Dates", "NATA", "COA", "Scholarship", "NIT SPA Cut Off", "Notice Board"};
        for (int i = 0; i < pages.length; i++) {
            home.findViewById(pages[i]).performClick();
            assertEquals(froms[i], assertStarted(home, CommonHTML.class).getStringExtra("From"));
        }
    }

    @Test
    public void developerScreenShowsNamesSharesAndUpdates() throws Exception {
        // The texts come from the detail Bundle that DeveloperActivity builds with
        // setDeveloperScreenDetail.
        DeveloperActivity screen = open(DeveloperActivity.class);
        assertEquals("Prof. Alan Mercer", ((TextView) screen.findViewById(com.priletia.R.id.tvDeveloperName)).getText().toString());
        assertEquals("Dr. Ravi Tandon", ((TextView) screen.findViewById(com.priletia.R.id.tvMentorName)).getText().toString());
        // The version text is the package's version name with a leading "v".
        assertEquals("v4.1", ((TextView) screen.findViewById(com.priletia.R.id.tvAppVersion)).getText().toString());

        screen.findViewById(com.priletia.R.id.btnShare).performClick();
        // createChooser wraps the share intent, so the started intent is the chooser and the
        // ACTION_SEND intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Downloaded App of Gujarat Architecture"));

        // The update action here starts Update and finishes the developer screen.
        screen.findViewById(com.priletia.R.id.btnUpdateDatabase).performClick();
        assertStarted(screen, Update.class);
        assertTrue(screen.isFinishing());
    }
}
