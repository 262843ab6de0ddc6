// Stand-in for the Google Mobile Ads SDK, written for this project: it serves no ads; not the real SDK.
package com.google.android.gms.ads.initialization;

/** The status handed to OnInitializationCompleteListener; it says nothing. */
public interface InitializationStatus {
}
