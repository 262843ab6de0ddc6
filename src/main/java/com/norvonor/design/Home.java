/*
 * Builds the main menu. onCreate makes the activity itself the one click listener for fourteen
 * entries, and onClick turns the clicked entry's id into the screen it opens. Eight entries open
 * their own activity. The other six all go to CommonHTML with the button's visible label as the
 * "From" extra, so renaming one of those labels changes which page CommonHTML shows.
 */
package com.norvonor.design;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norvonor.R;
import com.norvonor.advertise.Advertise;

/**
 * The main screen: one entry for each feature, and the info pages, which CommonHTML picks by the
 * entry's label.
 */
public class Home extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle(getString(R.string.app_name));
        // Loads the interstitial that LastYearCutoff shows on Back.
        Advertise.display(this);

        // Each id here must also be handled in onClick: an id without its own case falls to the
        // default branch and is treated as an info page.
        int[] entries = {R.id.home_btn_colleges, R.id.home_btn_cutoff, R.id.home_btn_news, R.id.home_btn_faq,
                R.id.home_btn_askq, R.id.home_btn_bank, R.id.home_btn_cyber, R.id.home_btn_developer,
                R.id.home_btn_keydates, R.id.home_btn_nata, R.id.home_btn_coa, R.id.home_btn_scholarship,
                R.id.home_btn_nitspa, R.id.home_btn_notice};
        for (int entry : entries) {
            findViewById(entry).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each branch assigns intent, so the single startActivity below serves every entry.
        switch (view.getId()) {
            case R.id.home_btn_colleges:
                intent = new Intent(this, All_College.class);
                break;
            case R.id.home_btn_cutoff:
                intent = new Intent(this, LastYearCutoff.class);
                break;
            case R.id.home_btn_news:
                intent = new Intent(this, Latest_News.class);
                break;
            case R.id.home_btn_faq:
                intent = new Intent(this, FAQ.class);
                break;
            case R.id.home_btn_askq:
                intent = new Intent(this, Ask_Que.class);
                break;
            case R.id.home_btn_bank:
                intent = new Intent(this, CityforBank.class);
                break;
            case R.id.home_btn_cyber:
                intent = new Intent(this, CityforHelpcenter.class);
                break;
            case R.id.home_btn_developer:
                intent = new Intent(this, DeveloperActivity.class);
                break;
            // The cast requires each info-page entry to be a Button. For example, a click on the
            // entry labelled "NATA" starts CommonHTML with From = "NATA".
            default:
                // An info page: its label is the "From" that CommonHTML reads.
                intent = new Intent(this, CommonHTML.class);
                intent.putExtra("From", ((Button) view).getText().toString());
        }
        startActivity(intent);
    }
}
