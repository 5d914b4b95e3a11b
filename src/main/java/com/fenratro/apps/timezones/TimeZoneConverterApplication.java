/*
 * Initializes the Mobile Ads SDK when the app process starts and keeps one interstitial ad manager
 * that activities reach through preloadAd and showAd. The manager holds at most one loaded ad, the
 * time it loaded, and loading and showing flags that keep requests and displays from overlapping.
 * showAd calls the listener once the ad closes or fails to show, or at once when no fresh ad is
 * ready, and then starts loading the next ad; a call made while an ad is on screen returns without
 * calling it.
 */
package com.fenratro.apps.timezones;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

import app.common.RatePrompt;
import app.resources.ResourceIds;

public class TimeZoneConverterApplication extends Application {
    private InterstitialAdManager adManager;
    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this);
        adManager = new InterstitialAdManager();
    }

    /**
     * Does nothing when a load is already running or a fresh ad is held.
     */
    public void preloadAd(Activity activity) {
        adManager.loadAd(activity);
    }

    /**
     * Callers must not rely on the listener when an ad is already showing, since that case returns
     * without calling it.
     */
    public void showAd(Activity activity, AdFinishListener listener) {
        adManager.showAd(activity, listener);
    }

    public interface AdFinishListener {
        void onAdFinished();
    }

    private class InterstitialAdManager {
        private InterstitialAd interstitialAd = null;
        private boolean isLoading = false;
        private boolean isShowing = false;
        private long loadTimeMillis = 0;

        // A loaded ad is only used while it is at most four hours old.
        private boolean isAdAvailable() {
            return interstitialAd != null && isFresh(4);
        }

        /**
         * The product is long because hours is long, so for 4 it is 4 * 60 * 60 * 1000 =
         * 14,400,000 ms with no int overflow.
         */
        private boolean isFresh(long hours) {
            return (new Date()).getTime() - loadTimeMillis < (hours * 60 * 60 * 1000);
        }

        /**
         * A failed load is not retried here; the next loadAd or showAd call starts a new request.
         */
        private void requestLoad(Context context) {
            if (isLoading || isAdAvailable())
                return;

            isLoading = true;

            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(context, context.getString(ResourceIds.interstitialAdUnitId), request,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                            isLoading = false;
                            loadTimeMillis = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            isLoading = false;
                            loadAdError.getMessage();
                        }
                    });
        }

        private void presentAd(Activity activity, AdFinishListener listener) {
            if (isShowing)
                return;

            // The listener runs first so the caller moves on without waiting, then a load starts
            // for the next call.
            if (!isAdAvailable()) {
                listener.onAdFinished();
                requestLoad(activity);
                return;
            }

            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad is cleared before loadAd so requestLoad does not see the old ad as
                    // still available and skip the request.
                    interstitialAd = null;
                    isShowing = false;
                    // Recorded only on dismissal, not when the ad fails to show.
                    RatePrompt.instance.setInterstitialShown(true);
                    listener.onAdFinished();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    interstitialAd = null;
                    isShowing = false;
                    adError.getMessage();
                    listener.onAdFinished();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });

            // Set before show so a second showAd during display returns at the isShowing check.
            isShowing = true;
            interstitialAd.show(activity);
        }

        public void loadAd(Context context) {
            requestLoad(context);
        }

        public void showAd(Activity activity, AdFinishListener listener) {
            presentAd(activity, listener);
        }
    }
}
