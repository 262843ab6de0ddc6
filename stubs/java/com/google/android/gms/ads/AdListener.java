// Stand-in for the Google Mobile Ads SDK, written for this project: it serves no ads; not the real SDK.
package com.google.android.gms.ads;

/** Banner events; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }
}
