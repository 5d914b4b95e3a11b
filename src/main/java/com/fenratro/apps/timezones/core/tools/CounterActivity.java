/*
 * Keeps an int count shown in one text view. Three buttons change it through show, and the value
 * survives activity recreation through the saved instance state under KEY_COUNT.
 */
package com.fenratro.apps.timezones.core.tools;

import android.os.Bundle;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import base.BaseActivity;
import config.AppResources;
import helpers.ActivityHelper;

/**
 * A counter: count up, count down and reset to zero.
 */
public class CounterActivity extends BaseActivity {
    private static final String KEY_COUNT = "count";

    private TextView countText;
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityCounter);

        if (savedInstanceState != null) {
            // Restored before the first show call, so the screen opens with the saved value
            // instead of zero.
            count = savedInstanceState.getInt(KEY_COUNT);
        }
        countText = findViewById(ViewIds.counterValue);
        // At Integer.MAX_VALUE, count + 1 wraps to Integer.MIN_VALUE under int arithmetic.
        findViewById(ViewIds.counterUp).setOnClickListener(v -> show(count + 1));
        findViewById(ViewIds.counterDown).setOnClickListener(v -> show(count - 1));
        findViewById(ViewIds.counterReset).setOnClickListener(v -> show(0));
        show(count);

        ActivityHelper.setup(this);
        ActivityHelper.setTitle(this, getString(ResourceIds.counterLabel));
        ActivityHelper.showBanner(this, getString(ResourceIds.bannerAdId), AppResources.bannerSize, "bottom");
    }

    /**
     * The single setter for both the field and the text, so the two never differ.
     */
    private void show(int value) {
        count = value;
        countText.setText(String.valueOf(count));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_COUNT, count);
    }
}
