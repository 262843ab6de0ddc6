/*
 * Shows the splash screen set up by the base class for three seconds, then opens Disclaimer and
 * closes itself, unless the user has already left.
 */
package com.norvonor.design;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.norvonor.R;
import com.priletia.BaseSplashActivity;

public class Splash1 extends BaseSplashActivity {
    Activity mactivity;
    Button btnContinue;
    ImageView imgad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(setSplashScreenDetail("com.norvonor", false, false, R.drawable.arch_logo));
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A separate thread does the wait so the main thread stays free. An interrupt skips the
        // move to Disclaimer.
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                    // the user has left the splash: nothing more to open
                    if (isFinishing()) {
                        return;
                    }
                    Intent intent = new Intent(Splash1.this, Disclaimer.class);
                    startActivity(intent);
                    // Closing the splash keeps Back from returning to it.
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        timerThread.start();
    }
}
