/*
 * Fills three labels with memory figures from ActivityManager.getMemoryInfo on each onResume, so
 * coming back to the screen shows fresh numbers. Each figure goes through show, which formats the
 * byte count and places it in a string resource.
 */
package com.fenratro.apps.timezones.core.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import base.BaseActivity;
import config.AppResources;
import helpers.ActivityHelper;

/**
 * Shows the device's total, available and used memory, read again each time the screen is shown.
 */
public class MemoryUsageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityMemoryUsage);

        ActivityHelper.setup(this);
        ActivityHelper.setTitle(this, getString(ResourceIds.memoryUsageLabel));
        ActivityHelper.showBanner(this, getString(ResourceIds.bannerAdId), AppResources.bannerSize, "bottom");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        show(ViewIds.memoryTotal, ResourceIds.memoryTotal, info.totalMem);
        show(ViewIds.memoryAvailable, ResourceIds.memoryAvailable, info.availMem);
        // Used memory is derived: with 4,000,000,000 bytes total and 1,500,000,000 available, it
        // shows 2,500,000,000 bytes, formatted.
        show(ViewIds.memoryUsed, ResourceIds.memoryUsed, info.totalMem - info.availMem);
    }

    private void show(int viewId, int formatId, long bytes) {
        TextView text = findViewById(viewId);
        // formatFileSize turns the byte count into a short size text, which then fills the
        // placeholder in the resource string.
        text.setText(getString(formatId, Formatter.formatFileSize(this, bytes)));
    }
}
