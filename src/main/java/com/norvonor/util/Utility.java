/*
 * Static helpers for device identity, call permission and network state. Each helper takes the
 * context it needs as a parameter.
 */
package com.norvonor.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * Although the class extends Application, every member shown is static, so callers use them
 * without an instance.
 */
public class Utility extends Application {

    public static String getIMEI(Context context) {
        // Falls back to the Android ID when phone state permission is not granted, and from
        // Android 10 on, where only system apps may read the device id
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } else {
            return android.provider.Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    /**
     * Only checks whether CALL_PHONE is already granted and never asks for it. A false result
     * leaves the permission request to the caller.
     */
    public static boolean checkCallPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else
            return false;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // first. A true result needs a connection that is established, not merely available.
        NetworkInfo nInfo = cManager.getActiveNetworkInfo();
        if (nInfo != null && nInfo.isConnected()) {
            return true;
        }
        return false;
    }
}
