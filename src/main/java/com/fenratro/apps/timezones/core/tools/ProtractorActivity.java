/*
 * Connects a ProtractorView to a text label: each angle the view reports is written into the label
 * through a formatted string resource.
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
 * A protractor: the user drags its two arms and the angle between them is shown in degrees.
 */
public class ProtractorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityProtractor);

        TextView angleText = findViewById(ViewIds.protractorAngle);
        ProtractorView protractor = findViewById(ViewIds.protractorView);
        // Setting the listener reports the current angle at once, so the label is filled before
        // the first touch (60 for the starting arms).
        protractor.setOnAngleChangeListener(
                degrees -> angleText.setText(getString(ResourceIds.protractorAngle, degrees)));

        ActivityHelper.setup(this);
        ActivityHelper.setTitle(this, getString(ResourceIds.protractorLabel));
        ActivityHelper.showBanner(this, getString(ResourceIds.bannerAdId), AppResources.bannerSize, "bottom");
    }
}
