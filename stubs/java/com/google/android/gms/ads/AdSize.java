// Stand-in for the Google Mobile Ads SDK, written for this project: it serves no ads; not the real SDK.
package com.google.android.gms.ads;

/** Banner size marker; the stand-in AdView ignores it. */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
