/*
 * Splash screen that fills a progress bar over a fixed countdown while consent information is
 * requested and the mobile ads SDK is started. onCreate starts the asynchronous consent request,
 * picks the timing from AppUtils.shouldShowAppOpenAd, starts ads once and runs the countdown. When
 * the countdown finishes, consentRequired and hasConnection decide between a confirm dialog, an
 * ad, or MainActivity directly. consentRequired only counts if the consent callback arrives before
 * onFinish reads it.
 */
package com.fenratro.apps.timezones.core;

import app.common.AppUtils;
import app.common.DialogHelper;
import consent.ConsentInfo;
import consent.ConsentInfoProvider;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fenratro.apps.timezones.TimeZoneConverterApplication;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends Activity {

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Guards initMobileAds so the SDK initialisation and the ad preload run at most once for this
     * activity instance.
     */
    private final AtomicBoolean mobileAdsStarted = new AtomicBoolean(false);

    /**
     * Both timing sets fill the bar exactly. 4000 ms / 80 ms gives 50 ticks of 2, which is 100,
     * and the offline values 2000 ms / 100 ms give 20 ticks of 5, which is also 100.
     */
    private long splashDurationMs = 4 * 1000;
    private long tickIntervalMs = 80;

    private int progress = 0;
    private int progressStep = 2;

    private boolean hasConnection = false;
    private boolean consentRequired = false;

    private ProgressBar progressBar;

    private CountDownTimer countdown;

    private void startProgressCountdown(long duration) {

        countdown = new CountDownTimer(duration, tickIntervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                // ticksLeft counts the ticks still to come, e.g. 3200 ms left / 80 = 40 ticks,
                // progress = 100 - 40 * 2 = 20.
                long ticksLeft = (millisUntilFinished / tickIntervalMs);

                progress = (int)(100 - (ticksLeft * progressStep));

                // animate from the previous step to the current progress
                ValueAnimator animation = ValueAnimator.ofInt(progress - progressStep, progress);
                animation.setDuration(tickIntervalMs);
                animation.addUpdateListener(animator -> {
                    int animProgress = (Integer) animator.getAnimatedValue();
                    progressBar.setProgress(animProgress);
                });
                animation.start();
            }

            @Override
            public void onFinish() {
                // The dialog branch is checked first and needs both a required-consent status and
                // AppUtils.shouldPromptUpdate. In that branch, only the dismiss action leads on to
                // MainActivity.
                if (consentRequired && AppUtils.shouldPromptUpdate(SplashActivity.this)) {
                    DialogHelper.showConfirmDialog(
                            SplashActivity.this,
                            this::onAdDialogDismiss,
                            this::onAdDialogRate,
                            false, false);
                } else {
                    // Without a connection no ad is attempted. With one, MainActivity opens only
                    // once the application's showAd calls back through onAdFinished.
                    if (hasConnection) {
                        ((TimeZoneConverterApplication)getApplication()).showAd(
                            SplashActivity.this, this::onAdFinished);
                    } else {
                        launchMainActivity();
                    }
                }

            }

            private void onAdDialogDismiss(View view) {
                launchMainActivity();
            }

            // Rating opens the store page without finishing the splash or launching MainActivity.
            private void onAdDialogRate(View view) {
                openPlayStorePage();
            }

            private void onAdFinished() {
                launchMainActivity();
            }

        }.start();
    }

    private void initMobileAds() {

        if (mobileAdsStarted.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);

        // Load an ad.
        ((TimeZoneConverterApplication)getApplication()).preloadAd(this);
    }

    private void onConsentStatus(final ConsentInfo consentInfo){
        // Only status 2 sets the flag and nothing clears it, so any other status keeps the default
        // false.
        if (consentInfo.getStatus() == 2) {
            consentRequired = true;
        }
    }

    private void openPlayStorePage(){
        final String appPackageName = getPackageName();
        // The store address is built from this app's own package name.
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        startActivity(launchBrowser);
    }

    private void launchMainActivity() {
        Intent intent = new Intent();
        intent.setClass(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        // Called after startActivity and finish so the fade replaces the default transition
        // between the two screens.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);   //Fade in and out
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_splash);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance().log("Splash Started");

        ConsentInfoProvider.create(this).requestConsentInfo()
                .addOnSuccessListener(info -> onConsentStatus((ConsentInfo) info));

        progressBar = findViewById(ViewIds.progressbar);
        // This value decides both the timing below and, in onFinish, whether an ad is shown at
        // all.
        hasConnection = AppUtils.shouldShowAppOpenAd(this);
        if (!hasConnection) {
            splashDurationMs = 2 * 1000;
            tickIntervalMs = 100;
            progressStep = 5;
        }

        // Ads start before the countdown so the preload has the whole splash duration before
        // onFinish may call showAd.
        initMobileAds();
        startProgressCountdown(splashDurationMs);
    }

    //Disable Back Button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            // Returning true consumes the back key so the splash cannot be left before it decides;
            // every other key gets the default handling.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // A splash that is closed or recreated before the countdown ends opens nothing.
        countdown.cancel();
        super.onDestroy();
    }
}
