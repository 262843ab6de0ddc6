/*
 * Full-screen splash screen that hides the title bar and the action bar. It then fills its icon,
 * title and version views from the saved state bundle, using key names from LibConstants.
 */
package com.priletia;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseSplashActivity extends LibBaseActivity {

    ImageView ivIcon;
    TextView tvTitle, tvAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws an exception,
        // so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        ivIcon = findViewById(R.id.ivAppIcon);
        tvTitle = findViewById(R.id.tvTitle);
        tvAppVersion = findViewById(R.id.tvAppVersion);

        // On a first launch the bundle is null and the views keep their layout defaults. A missing
        // boolean key reads as false, which hides that view.
        if (savedInstanceState != null) {
            ivIcon.setImageResource(savedInstanceState.getInt(LibConstants.APP_ICON));
            tvTitle.setText(savedInstanceState.getString(LibConstants.APP_TITLE));
            tvAppVersion.setText("v" + savedInstanceState.getString(LibConstants.APP_VERSION));
            tvAppVersion.setVisibility(savedInstanceState.getBoolean(LibConstants.IS_APP_VERSION) ? View.VISIBLE : View.GONE);
            tvTitle.setVisibility(savedInstanceState.getBoolean(LibConstants.IS_APP_NAME) ? View.VISIBLE : View.GONE);
        }
    }
}
