package com.priletia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;

/**
 * The developer screen: the app's title and version, the developer's and the mentor's names, a
 * Share action and an Update database action. The subclass hands setDeveloperScreenDetail's
 * Bundle to super.onCreate.
 */
public class BaseDeveloperActivity extends LibBaseActivity {

    /**
     * What the Update database action runs. The Bundle holds it in memory only, so it is never
     * written out.
     */
    public interface OnDbUpdateClickListener extends Serializable {
        void onDbUpdateClick();
    }

    public Bundle setDeveloperScreenDetail(String packageName, String shareMessage, String developerName,
                                           String mentorName, OnDbUpdateClickListener onDbUpdateClick) {
        Bundle bundle = getAppDetail(packageName);
        bundle.putString(LibConstants.APP_SHARE_MESSAGE, shareMessage);
        bundle.putString(LibConstants.APP_DEVELOPER_NAME, developerName);
        bundle.putString(LibConstants.APP_MENTOR_NAME, mentorName);
        bundle.putSerializable(LibConstants.ON_DB_UPDATE_CLICK, onDbUpdateClick);
        return bundle;
    }

    @Override
    protected void onCreate(final Bundle detail) {
        super.onCreate(detail);
        setContentView(R.layout.activity_developer);

        ((TextView) findViewById(R.id.tvTitle)).setText(detail.getString(LibConstants.APP_TITLE));
        ((TextView) findViewById(R.id.tvAppVersion)).setText("v" + detail.getString(LibConstants.APP_VERSION));
        ((TextView) findViewById(R.id.tvDeveloperName)).setText(detail.getString(LibConstants.APP_DEVELOPER_NAME));
        ((TextView) findViewById(R.id.tvMentorName)).setText(detail.getString(LibConstants.APP_MENTOR_NAME));

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, detail.getString(LibConstants.APP_SHARE_MESSAGE));
                startActivity(Intent.createChooser(share, "Share"));
            }
        });
        findViewById(R.id.btnUpdateDatabase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OnDbUpdateClickListener) detail.getSerializable(LibConstants.ON_DB_UPDATE_CLICK)).onDbUpdateClick();
            }
        });
    }
}
