/*
 * Follows the launch path screen by screen with real timing, under Robolectric's native graphics
 * so the screenshots hold real pixels. The SOAP service is started first and stopped in finally,
 * whatever fails. A second test builds the library's splash screen directly to check that its name
 * and version flags each control one view.
 */
package com.norvonor;

import static com.norvonor.TestSupport.nextStarted;
import static com.norvonor.TestSupport.screenshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.norvonor.design.Disclaimer;
import com.norvonor.design.Home;
import com.norvonor.design.Splash1;
import com.priletia.BaseSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.SoapWebService;

/**
 * The app's start, as README's start command runs it: with the stand-in service up, Splash1 shows
 * the logo and opens Disclaimer after 3 s; Disclaimer shows the stored text; Continue opens Home.
 * Each screen is saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void splashOpensDisclaimerThenHome() throws Exception {
        // The service must be up before Disclaimer runs its version check.
        SoapWebService service = TestSupport.startService();
        try {
            long start = System.currentTimeMillis();
            // setup() takes the activity through create, start and resume, so its views are laid
            // out.
            Activity splash = Robolectric.buildActivity(Splash1.class).setup().get();
            ImageView icon = splash.findViewById(com.priletia.R.id.ivAppIcon);
            assertEquals(R.drawable.arch_logo, shadowOf(icon.getDrawable()).getCreatedFromResId());
            // Splash1 asks for neither name nor version, so both views are GONE.
            assertEquals(View.GONE, splash.findViewById(com.priletia.R.id.tvTitle).getVisibility());
            assertEquals(View.GONE, splash.findViewById(com.priletia.R.id.tvAppVersion).getVisibility());
            screenshot(splash, "1-splash");

            // nextStarted waits for the splash's next launch.
            Intent disclaimerIntent = nextStarted(splash);
            // More than 2500 ms must pass, which shows the launch waits on the splash delay rather
            // than coming at once.
            assertTrue(System.currentTimeMillis() - start > 2500);
            assertEquals(Disclaimer.class.getName(), disclaimerIntent.getComponent().getClassName());
            // await polls until the splash has finished itself after starting Disclaimer.
            TestSupport.await(splash::isFinishing);

            // Built from the intent the splash sent, so Disclaimer gets the same extras.
            Activity disclaimer = Robolectric.buildActivity(Disclaimer.class, disclaimerIntent).setup().get();
            WebView text = disclaimer.findViewById(R.id.ans_web_ans);
            assertTrue(TestSupport.webData(text).contains("Disclaimer"));
            // the version check against the service ends without a dialog: nothing to update
            TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            screenshot(disclaimer, "2-disclaimer");

            disclaimer.findViewById(R.id.notice_btn_continue).performClick();
            // Continue must start Home as the next activity.
            Intent homeIntent = nextStarted(disclaimer);
            assertEquals(Home.class.getName(), homeIntent.getComponent().getClassName());
            Activity home = Robolectric.buildActivity(Home.class, homeIntent).setup().get();
            // Home's title is the app name it sets in onCreate.
            assertEquals(home.getString(R.string.app_name), home.getTitle().toString());
            screenshot(home, "3-home");
        } finally {
            service.stop();
        }
    }

    /** The splash detail's name and version flags each rule their own view. */
    @Test
    public void splashShowsTheNameAndTheVersionAsAsked() {
        // The controller is built but not yet created, so setSplashScreenDetail can run on the
        // instance first.
        ActivityController<BaseSplashActivity> controller = Robolectric.buildActivity(BaseSplashActivity.class);
        // Name shown, version hidden; the Bundle is then given to create as the Bundle that
        // onCreate reads.
        Bundle detail = controller.get().setSplashScreenDetail("com.norvonor", true, false, R.drawable.arch_logo);
        Activity splash = controller.create(detail).get();
        assertEquals(View.VISIBLE, splash.findViewById(com.priletia.R.id.tvTitle).getVisibility());
        assertEquals(View.GONE, splash.findViewById(com.priletia.R.id.tvAppVersion).getVisibility());
    }
}
