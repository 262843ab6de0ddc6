// Stand-in for the Google Mobile Ads SDK, written for this project: it serves no ads; not the real SDK.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad. None is ever served: load always reports a failure on the main looper. */
public abstract class InterstitialAd {
    public static void load(Context context, final String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdFailedToLoad(new LoadAdError(3 /* no fill */,
                            "No ad: this stand-in serves none (unit " + adUnitId + ")"));
                }
            }
        });
    }

    public abstract void show(Activity activity);
}
