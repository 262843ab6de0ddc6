// Stand-in for the Google Mobile Ads SDK, written for this project: it serves no ads; not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A banner view that shows nothing and takes no height. Every load fails: the failure is posted
 * to the main looper, so a listener set right after loadAd still receives it.
 */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener l = listener;
                if (l != null) {
                    l.onAdFailedToLoad(new LoadAdError(3 /* no fill */,
                            "No ad: this stand-in serves none (unit " + adUnitId + ")"));
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
