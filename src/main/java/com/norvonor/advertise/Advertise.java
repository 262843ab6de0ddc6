/*
 * Loads an interstitial ad into a static field shared by every caller and shows it later if one
 * has arrived. display starts the asynchronous load, and disp_ad shows whatever the field holds at
 * call time, doing nothing while the load is pending or after it fails.
 */
package com.norvonor.advertise;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Advertise {
public static InterstitialAd interstitial;

	

			public static void display(Context context) {

				// Load the interstitial.
				InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000",
						new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
							@Override
							public void onAdLoaded(InterstitialAd mInterstitialAd) {
								// The interstitial reference stays null until
								// an ad is loaded.
								interstitial = mInterstitialAd;
							}

							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								// A failed load also drops any ad kept from an earlier load, so
								// disp_ad then shows nothing.
								interstitial = null;
							}
						});
			}

			public void disp_ad(Activity activity)
			{
				if (interstitial != null) {
					interstitial.show(activity);
				}
			}
}
