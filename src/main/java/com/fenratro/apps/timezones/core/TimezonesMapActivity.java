/*
 * Shows the time zones map layout with the shared screen setup and a title from the
 * timezones_map_menu string; it holds no other logic.
 */
package com.fenratro.apps.timezones.core;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import helpers.ActivityHelper;
import base.BaseActivity;

public class TimezonesMapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_time_zones_map);

        ActivityHelper.setup(this);
        ActivityHelper.setTitle(this, getString(ResourceIds.timezones_map_menu));
    }
}
