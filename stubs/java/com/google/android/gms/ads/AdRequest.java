// Stand-in for the Google Mobile Ads SDK, written for this project: it serves no ads; not the real SDK.
package com.google.android.gms.ads;

/** An empty ad request. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
