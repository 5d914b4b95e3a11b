/*
 * Measures elapsed time with SystemClock.elapsedRealtime. accumulated holds the runs already
 * stopped, and while the stopwatch runs the time since startedAt is added on top. A Runnable
 * posted on a main-thread Handler redraws the text every TICK_MILLIS until stop removes it. start,
 * stop and reset each change these fields before the display is refreshed.
 */
package com.fenratro.apps.timezones.core.tools;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import base.BaseActivity;
import config.AppResources;
import helpers.ActivityHelper;

/**
 * A stopwatch: start and stop add up the elapsed time, reset sets it back to zero.
 */
public class StopwatchActivity extends BaseActivity {
    private static final long TICK_MILLIS = 10;

    /**
     * Bound to the main looper so the tick can update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView elapsedText;
    private Button startStopButton;
    private boolean running = false;
    private long startedAt = 0;
    private long accumulated = 0;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showElapsed();
            // Reposts itself, so the single post in start keeps the display updating until
            // removeCallbacks cancels it.
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityStopwatch);

        elapsedText = findViewById(ViewIds.stopwatchElapsed);
        startStopButton = findViewById(ViewIds.stopwatchStartStop);
        startStopButton.setOnClickListener(v -> {
            if (running) {
                stop();
            } else {
                start();
            }
        });
        findViewById(ViewIds.stopwatchReset).setOnClickListener(v -> reset());
        showElapsed();

        ActivityHelper.setup(this);
        ActivityHelper.setTitle(this, getString(ResourceIds.stopwatchLabel));
        ActivityHelper.showBanner(this, getString(ResourceIds.bannerAdId), AppResources.bannerSize, "bottom");
    }

    private void start() {
        running = true;
        startedAt = SystemClock.elapsedRealtime();
        startStopButton.setText(getString(ResourceIds.stopLabel));
        handler.post(tick);
    }

    private void stop() {
        // Adds the finished run before running turns false, because showElapsed counts the open
        // run only while running is true.
        accumulated += SystemClock.elapsedRealtime() - startedAt;
        running = false;
        handler.removeCallbacks(tick);
        startStopButton.setText(getString(ResourceIds.startLabel));
        showElapsed();
    }

    private void reset() {
        accumulated = 0;
        // Restarting the open run from now makes a running stopwatch carry on from zero.
        startedAt = SystemClock.elapsedRealtime();
        showElapsed();
    }

    private void showElapsed() {
        long millis = accumulated + (running ? SystemClock.elapsedRealtime() - startedAt : 0);
        // For example, 3,723,450 ms shows as 01:02:03.45; Locale.US keeps the digits ASCII.
        elapsedText.setText(String.format(Locale.US, "%02d:%02d:%02d.%02d", millis / 3600000,
                (millis / 60000) % 60, (millis / 1000) % 60, (millis / 10) % 100));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating post once the activity is destroyed.
        handler.removeCallbacks(tick);
    }
}
