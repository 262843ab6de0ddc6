/*
 * Shared base for the app's screens: it locks portrait orientation, starts the mobile ads SDK and
 * looks up the banner container, then offers helpers that subclasses call after their own setup.
 * loadAdView fills that container with a banner and hides it while the soft keyboard is up.
 * checkInternet combines a quick check for an active network with a timed host-name lookup. The
 * other helpers show one replaceable toast, render an HTML string in a WebView and swap a list for
 * its empty-state label, with the container field and the isAdLoaded flag as the state they share.
 */
package com.norvonor.design;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvonor.R;
import com.norvonor.util.SoftKeyboardStateWatcher;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static so a new message can cancel the one still on screen, even when that one came from
     * another screen.
     */
    static Toast toast;
    /**
     * Starts false, is set true by onAdLoaded and set back to false by onAdFailedToLoad.
     */
    public boolean isAdLoaded = false;
    FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The completion callback is empty, so banner requests made right after this are not held
        // back until initialization finishes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        try {
            // The lookup only succeeds if the subclass has already set its layout; the screens
            // here call setContentView before super.onCreate for this. If the id is absent the
            // field stays null and loadAdView's null check skips creating a banner.
            adContainerView = findViewById(R.id.adView_container);
        } catch (Exception ex) {
            Log.d("ISException", ex.toString());
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's Up arrow behaves like the Back button; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    public void loadAdView(String AD_ID) {
        // Posted to the UI thread so callers on any thread can use it, since the views below are
        // created and changed here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(adContainerView);
                // Hide the banner while the soft keyboard is shown
                softKeyboardStateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        adContainerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        // Waits 100 ms and checks the keyboard state again, so a close followed
                        // quickly by a reopen does not flash the banner back.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!softKeyboardStateWatcher.isSoftKeyboardOpened()) {
                                            adContainerView.setVisibility(View.VISIBLE);
                                        }

                                    }
                                });
                            }
                        }, 100);

                    }
                });
                if (adContainerView != null) {
                    // Each call replaces whatever the container held with a fresh smart-banner
                    // AdView for the given unit id.
                    AdView adView = new AdView(BaseActivity.this);
                    adView.setAdUnitId(AD_ID);
                    adContainerView.removeAllViews();
                    adContainerView.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.loadAd(adRequest);
                    // The listener only records the outcome in isAdLoaded and, on failure, makes
                    // the container visible again unless the keyboard is open.
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            isAdLoaded = false;
                            if (!softKeyboardStateWatcher.isSoftKeyboardOpened()) {
                                adContainerView.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            isAdLoaded = true;
                        }
                    });
                }
            }

        });
    }

    public boolean isOnline() {
        // Reports only that some network is active, not that it reaches the internet; a null
        // result means no network at all.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    public boolean isInternetAvailable() {
        InetAddress ipAddr = null;
        try {
            // The lookup runs on a worker thread because Android rejects network access on the
            // main thread, yet the caller still blocks waiting for it.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<InetAddress> future = executor.submit(new Callable<InetAddress>() {
                @Override
                public InetAddress call() {
                    try {
                        return InetAddress.getByName("google.com");
                    } catch (UnknownHostException e) {
                        return null;
                    }
                }
            });
            // the worker thread ends once the lookup is done
            executor.shutdown();
            // Blocks up to 6000 ms; a timeout, interruption or failed execution leaves ipAddr null
            // and the method returns false, and an unresolvable name makes the task return null
            // with the same result.
            ipAddr = future.get(6000, TimeUnit.MILLISECONDS);
            future.cancel(true);
        } catch (InterruptedException ignored) {
        } catch (ExecutionException ignored) {
        } catch (TimeoutException ignored) {
        }
        return ipAddr != null && !ipAddr.equals("");
    }

    public boolean checkInternet() {
        // Short-circuits, so the slow lookup runs only when an active network exists; the worst
        // case blocks the caller for about six seconds.
        return isOnline() && isInternetAvailable();
    }

    public void ToastShow(String Msg) {
        // Cancelling the previous toast lets the new message replace it at once instead of waiting
        // in line behind it.
        if (toast != null) {
            toast.cancel();
        }
        // the application's context, so the static toast keeps no screen alive
        toast = Toast.makeText(getApplicationContext(), Msg, Toast.LENGTH_LONG);
        toast.show();
    }

    public void setWebViewData(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        // The url argument is rendered as the page's HTML markup rather than fetched, and any
        // script in it runs because of the line above.
        webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
    }

    public void setEmptyList(final ListView lst, final TextView tvEmpty, final int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A count of zero or less hides the list and shows the empty label; any positive
                // count does the reverse.
                if (count <= 0) {
                    lst.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    lst.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    // Logging is disabled
    public static void Log(String TAG, String message) {
    }

}
