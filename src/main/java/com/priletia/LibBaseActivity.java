package com.priletia;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the library's screens. Each screen's detail is packed into a Bundle, under the
 * LibConstants keys, which the app's subclass hands to super.onCreate.
 */
public class LibBaseActivity extends AppCompatActivity {

    /**
     * The splash screen's detail: the icon, the title and version name of the given package, and
     * whether to show the name and the version.
     */
    public Bundle setSplashScreenDetail(String packageName, boolean isAppName, boolean isAppVersion, int appIcon) {
        Bundle bundle = getAppDetail(packageName);
        bundle.putInt(LibConstants.APP_ICON, appIcon);
        bundle.putBoolean(LibConstants.IS_APP_NAME, isAppName);
        bundle.putBoolean(LibConstants.IS_APP_VERSION, isAppVersion);
        return bundle;
    }

    /**
     * A Bundle with the title and version name of the given package, or empty texts when the
     * package is not installed.
     */
    Bundle getAppDetail(String packageName) {
        Bundle bundle = new Bundle();
        PackageManager pm = getPackageManager();
        try {
            bundle.putString(LibConstants.APP_TITLE, pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString());
            bundle.putString(LibConstants.APP_VERSION, pm.getPackageInfo(packageName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            bundle.putString(LibConstants.APP_TITLE, "");
            bundle.putString(LibConstants.APP_VERSION, "");
        }
        return bundle;
    }
}
