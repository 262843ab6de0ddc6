/*
 * Drives each screen that talks to the SOAP web service through Robolectric, against a local
 * SoapWebService that starts before every test on the port in R.string.URL and stops after it. The
 * tests edit the service's JSON data (service.data) to shape its replies, open screens with
 * TestSupport.open, and then poll with await so that background requests finish and main-looper
 * work runs. Each test then checks dialogs, toasts, started intents, local database tables or the
 * records the service kept. Several tests stop the service to reach failure paths and then start a
 * new one in the same field, so that the After method stops a running instance.
 */
package com.norvonor;

import static com.norvonor.TestSupport.assertStarted;
import static com.norvonor.TestSupport.await;
import static com.norvonor.TestSupport.clickRow;
import static com.norvonor.TestSupport.dialogMessage;
import static com.norvonor.TestSupport.intent;
import static com.norvonor.TestSupport.open;
import static com.norvonor.TestSupport.press;
import static com.norvonor.TestSupport.rowText;
import static com.norvonor.TestSupport.webData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.norvonor.databasehelper.AppVersion;
import com.norvonor.databasehelper.DatabaseHelperCity;
import com.norvonor.databasehelper.DatabaseHelper_Disclaimer;
import com.norvonor.databasehelper.DatabaseHelper_Registration;
import com.norvonor.design.Answer;
import com.norvonor.design.Ask_Que;
import com.norvonor.design.CommonHTML;
import com.norvonor.design.Disclaimer;
import com.norvonor.design.FAQ;
import com.norvonor.design.Latest_News;
import com.norvonor.design.News_Detail;
import com.norvonor.design.Registration;
import com.norvonor.design.Update;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SoapWebService;

/** The jobs that go through the web service, each from its screen, with the stand-in running. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * The Robolectric application, which gives the content resolver, the database helpers and the
     * connectivity service used below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests reassign this field after stopping and restarting the service, and the After method
     * stops whichever instance it holds.
     */
    private SoapWebService service;

    @Before
    public void startService() throws Exception {
        // Started before the device id is stored, so every screen opened in a test finds both the
        // service and the id.
        service = TestSupport.startService();
        // the device id that a phone has; Utility reads it through Settings.System, where Android
        // forwards it from Settings.Secure and Robolectric keeps none
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * The first entry of the service's "apps" array, which holds the version fields and the
     * dashboard message. Tests change it before a screen opens, so the next reply carries the new
     * values.
     */
    private JSONObject appRecord() throws Exception {
        return service.data.getJSONArray("apps").getJSONObject(0);
    }

    /**
     * Polls through TestSupport.await, which runs the main looper every 50 ms and fails after 15
     * seconds.
     */
    private static void awaitDialog(String message) throws InterruptedException {
        await(() -> message.equals(dialogMessage()));
    }

    /**
     * Compares against the latest toast only, so an earlier toast with the same text would also
     * pass.
     */
    private static void awaitToast(String message) throws InterruptedException {
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hardUpdateDialogOpensTheStore() throws Exception {
        // A required version of 42 makes Disclaimer show the dialog that has no way to skip the
        // update.
        appRecord().put("AndroidAppVersion", 42);
        Disclaimer screen = open(Disclaimer.class);
        awaitDialog("Please Update App!");
        // Disclaimer keeps the service's dashboard message in a static field.
        assertEquals(appRecord().getString("DashBoardMessage"), Disclaimer.strWebforDashboard);
        press(android.R.id.button1);
        // The positive button starts a market link for the app's package and finishes Disclaimer,
        // so the app cannot be used without updating.
        assertEquals("market://details?id=com.norvonor", shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void softUpdateSkipRunsTheVersionCheckAndUpdateRefillsTheDatabase() throws Exception {
        // The soft version brings up the optional dialog, and AppVersionNo 22 is the number that
        // Update compares with the local database version.
        appRecord().put("AndroidAppVersionSoft", 42).put("AppVersionNo", 22);
        Disclaimer screen = open(Disclaimer.class);
        awaitDialog("New version is available, Do you want to update!");
        press(android.R.id.button2); // Skip: the local database, at 21, is older than 22
        // Skipping starts Update, which is then opened with the intent it was started with.
        Update update = open(Update.class, assertStarted(screen, Update.class));

        // Update goes back to Disclaimer once its queries have run, and the checks below read the
        // rebuilt tables.
        assertStarted(update, Disclaimer.class);
        assertEquals(22, new AppVersion(app).Select_Detail());
        assertEquals("Surat", new DatabaseHelperCity(app).select_City().get(0).getCityname());
        assertEquals("<p>Updated Disclaimer from the service</p>", new DatabaseHelper_Disclaimer(app).Select_Detail());
    }

    @Test
    public void failedUpdateKeepsTheTablesAndTheStoredVersion() throws Exception {
        // The static field sets the version that Update aims for. With the service stopped, Update
        // still moves on to Disclaimer.
        Disclaimer.AppVersionNo = 22;
        service.stop(); // no reply at all
        assertStarted(open(Update.class), Disclaimer.class);
        service = TestSupport.startService();
        // A statement on a table that does not exist makes the update fail partway. The checks
        // below show that the stored version stays 21 and the city table keeps its old first row.
        service.data.getJSONArray("updateQueries").put("INSERT INTO NoSuchTable VALUES (1)");
        assertStarted(open(Update.class), Disclaimer.class);
        assertEquals(21, new AppVersion(app).Select_Detail());
        assertEquals("Ahmedabad", new DatabaseHelperCity(app).select_City().get(0).getCityname());
    }

    @Test
    public void latestNewsListsDatesAndOpensTheUrlOrTheDetail() throws Exception {
        List<Throwable> crashes = new ArrayList<Throwable>();
        // Collects crashes from other threads, so the check below can count them.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Latest_News screen = open(Latest_News.class);
        ListView list = screen.findViewById(R.id.latestnews_list1);
        await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Provisional merit list published", rowText(list, 0, R.id.listnews_tv_title));
        // The date is formatted with dd/MMM/yyyy in the JVM's default time zone, so the expected
        // text is built the same way and not written out.
        assertEquals(new SimpleDateFormat("dd/MMM/yyyy").format(new Date(1717236000000L)),
                rowText(list, 0, R.id.listnews_tv_date));

        // Row 0 carries a URL, so clicking it opens that address. Row 1 has none, so clicking it
        // starts News_Detail with the item's id, which is 2.
        clickRow(list, 0);
        assertEquals("http://news.example.org/architecture/merit-list",
                shadowOf(screen).getNextStartedActivity().getDataString());
        clickRow(list, 1);
        Intent detail = assertStarted(screen, News_Detail.class);
        assertEquals(2, detail.getIntExtra("id", 0));
        News_Detail news = open(News_Detail.class, detail);
        String shown = webData(news.findViewById(R.id.newsdetail_web));
        // The detail page's HTML starts with the title in an h3 heading, followed by the body
        // text.
        assertTrue(shown.startsWith("<h3>Mock round of choice filling</h3>"));
        assertTrue(shown.contains("A mock round lets candidates try choice filling"));

        // a crash still reaches the handler from before the screen, which ends the process
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        crashing.join();
        assertEquals(1, crashes.size());
        // Put back so that later tests get the default handling.
        Thread.setDefaultUncaughtExceptionHandler(null);

        service.stop(); // online, but the service does not answer: an empty list
        ListView empty = open(Latest_News.class).findViewById(R.id.latestnews_list1);
        await(() -> empty.getAdapter() != null);
        assertEquals(0, empty.getAdapter().getCount());
        // Restarted so that the After method has a running service to stop.
        service = TestSupport.startService();
    }

    @Test
    public void faqOpensAnswersAndCountsUseful() throws Exception {
        FAQ screen = open(FAQ.class);
        ListView list = screen.findViewById(R.id.myqa_list);
        await(() -> list.getAdapter() != null);
        // The service's question data yields two rows: the first has an answer, and the second
        // does not.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Q. Is NATA compulsory for admission?", rowText(list, 0, R.id.myqa_row_qname));

        clickRow(list, 0);
        Answer answered = open(Answer.class, assertStarted(screen, Answer.class));
        assertTrue(webData(answered.findViewById(R.id.ans_web_ans)).contains("A valid NATA score is needed"));
        clickRow(list, 1);
        Answer open = open(Answer.class, assertStarted(screen, Answer.class));
        assertTrue(webData(open.findViewById(R.id.ans_web_que)).contains("Can I change my choices"));
        // An unanswered question shows this fixed text in the answer view.
        assertEquals("<b>A.</b>Your question is not answered yet.", webData(open.findViewById(R.id.ans_web_ans)));

        // Pressing "useful" sends the count to the service and then finishes the screen. After the
        // press, the second question's UsefulCount is 1.
        open.findViewById(R.id.answer_btn_userfulcount).performClick();
        await(open::isFinishing);
        assertEquals(1, service.data.getJSONArray("questions").getJSONObject(1).getInt("UsefulCount"));
    }

    @Test
    public void askQuestionNeedsRegistrationWhichChecksItsFieldsThenSendsTheQuestion() throws Exception {
        Ask_Que backedOut = open(Ask_Que.class);
        // Pressing back on the registration prompt finishes Ask_Que instead of leaving it open
        // with no dialog.
        ShadowDialog.getLatestDialog().onBackPressed();
        await(backedOut::isFinishing);
        Ask_Que ask = open(Ask_Que.class);
        assertEquals("For Q&A Registration is compulsory", dialogMessage());
        press(android.R.id.button1);
        Registration form = open(Registration.class, assertStarted(ask, Registration.class));
        ((EditText) form.findViewById(R.id.registration_ed_name)).setText("Asha Patel");
        ((EditText) form.findViewById(R.id.registration_ed_code)).setText("91");
        EditText mobile = form.findViewById(R.id.registration_ed_mob);
        mobile.setText("98765");
        ((EditText) form.findViewById(R.id.registration_ed_email)).setText("asha@example.org");
        ((EditText) form.findViewById(R.id.registration_ed_city)).setText("Surat");
        Button register = form.findViewById(R.id.registration_btn_register);
        register.performClick();
        // The mobile field is checked on the device before anything is sent, so the 5-digit number
        // only gets a field error.
        assertEquals("Enter 10 digit Mobile Number", mobile.getError().toString());
        mobile.setText("9876543210");
        service.stop();
        register.performClick();
        awaitToast("Sending failed, please try again.");
        assertFalse(form.isFinishing());
        // A failed send leaves the form open and stores nothing locally, so a registration is
        // saved only after the service accepts it.
        assertEquals(0, new DatabaseHelper_Registration(app).Select_Detail().size());
        service = TestSupport.startService();
        register.performClick();
        await(form::isFinishing);
        JSONObject sent = service.data.getJSONArray("registrations").getJSONObject(0);
        // The country code 91 is joined in front of the 10-digit number, both in the request and
        // in the local table.
        assertEquals("919876543210", sent.getString("MobileNo"));
        assertEquals("919876543210", new DatabaseHelper_Registration(app).Select_Detail().get(0).getMobile());

        Ask_Que registered = open(Ask_Que.class);
        EditText question = registered.findViewById(R.id.askq_ed_que);
        question.setText("ab");
        registered.findViewById(R.id.askq_btn_ask).performClick();
        // A two-letter question is rejected on the device before the confirm dialog appears.
        assertEquals("Ask Proper Question.", dialogMessage());
        question.setText("Is NATA needed for B.Plan?");
        service.stop();
        registered.findViewById(R.id.askq_btn_ask).performClick();
        press(android.R.id.button1);
        awaitToast("Sending failed, please try again.");
        assertFalse(registered.isFinishing());
        // After a failed send, the question text stays in the field so the user can try again.
        assertEquals("Is NATA needed for B.Plan?", question.getText().toString());
        service = TestSupport.startService();
        registered.findViewById(R.id.askq_btn_ask).performClick();
        assertEquals("Are you sure to ask this question?", dialogMessage());
        press(android.R.id.button1);
        await(registered::isFinishing);
        JSONArray questions = service.data.getJSONArray("questions");
        JSONObject asked = questions.getJSONObject(questions.length() - 1);
        assertEquals("Is NATA needed for B.Plan?", asked.getString("QuestionModified"));
        // The asker is sent as the registered name and city joined by a comma.
        assertEquals("Asha Patel,Surat", asked.getString("AskedByName"));
    }

    @Test
    public void screenHitReachesTheService() throws Exception {
        // from Android 10 on the device id stays out of reach even with this permission
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The "From" extra becomes the screen name in the hit record.
        open(CommonHTML.class, intent(CommonHTML.class).putExtra("From", "NATA"));
        JSONArray hits = service.data.getJSONArray("hits");
        await(() -> hits.length() > 0);
        JSONObject hit = hits.getJSONObject(0);
        assertEquals("NATA", hit.getString("ScreenName"));
        // The hit carries the device id that startService stored in Settings.
        assertEquals("a1b2c3d4", hit.getString("MobileNo"));
        assertEquals("Architecture-2015", hit.getString("AppName"));
    }

    @Test
    public void offlineServiceScreenShowsConnectionProblem() {
        // With no active network, the screen shows the connection dialog and does not call the
        // service.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(FAQ.class);
        assertEquals("Connection Problem.\nCheck Your Internet Connection", dialogMessage());
    }
}
