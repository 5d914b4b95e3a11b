/*
 * Settings screen that binds two switches to stored boolean preferences and routes every
 * purchase-related view to the same upgrade dialog. onCreate first finds all views. Then,
 * depending on AppUtils.isAdRemovalActive, it either hides the remove-ads button and shows the
 * days left in the purchased package, or overwrites three feature preferences. Only after that
 * does it set the switch states and attach listeners. The dark theme switch writes its preference
 * and restarts from MainActivity, while the 24-hour switch only writes its preference.
 */
package com.fenratro.apps.timezones.core;

import app.common.AppUtils;
import app.common.DialogHelper;
import app.common.PreferenceHelper;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import helpers.ActivityHelper;
import base.BaseActivity;

public class SettingsActivity extends BaseActivity {

    Switch format24HourSwitch, darkThemeSwitch;
    LinearLayout removeAdsLayout, premiumLayout, donateLayout;
    Button removeAdsButton;
    TextView adRemovalStatusText;

    private void on24HourFormatChanged(CompoundButton compButton, boolean isChecked) {
        PreferenceHelper.putBooleanPref(this, "IS_24HOUR_FORMAT", isChecked);
    }

    private void onDarkThemeChanged(CompoundButton compButton, boolean isChecked) {
        // restart the app so the new theme is applied
        PreferenceHelper.putBooleanPref(this, "IS_DARK_THEME", isChecked);
        // The preference is written before the restart so it is already stored when the new
        // MainActivity starts. finishAffinity closes this activity and the activities below it in
        // the task that share its affinity, so only the freshly started MainActivity remains.
        finishAffinity();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Shared click handler for the remove-ads, premium and donate rows, so all three open the same
     * dialog.
     */
    private void onAdsOptionClick(View view){
        showPurchaseDialog();
    }

    private void onRemoveAdsClick(View view){
        showPurchaseDialog();
    }

    private void showAdRemovalStatus() {
        // An empty or unrecognised package id leaves text empty, so the status view is never made
        // visible or changed. Every recognised id sets its own duration, replacing the default of
        // 90.
        String prodId = PreferenceHelper.getStringPref(this, "AD_REMOVAL_PKG", "");
        String text = "";
        int daysDuration = 90;
        switch (prodId) {
            case "1_month_ads_removal":
                daysDuration = 30;
                text = getString(ResourceIds.ads_removal);
                break;
            case "3_months_ads_removal":
                daysDuration = 90;
                text = getString(ResourceIds.ads_removal);
                break;
            case "6_months_ads_removal":
                daysDuration = 180;
                text = getString(ResourceIds.ads_removal);
                break;
            case "1_year_ads_removal":
                daysDuration = 365;
                text = getString(ResourceIds.ads_removal);
                break;
        }

        if (!text.isEmpty()) {
            adRemovalStatusText.setVisibility(View.VISIBLE);
            String pkgPurchaseDate = PreferenceHelper.getStringPref(this, "AD_REMOVAL_PKG_DATE", "");
            // Remaining days are the package length minus what daysBetween returns for the stored
            // purchase date and today. For example, a 30-day package with 12 days elapsed shows
            // 18. The result is not clamped, so it can go below zero.
            long timeDiff = daysDuration - AppUtils.daysBetween(pkgPurchaseDate, AppUtils.getCurrentDate());
            text += "\n" + timeDiff + " " + getString(ResourceIds.days_left);
            adRemovalStatusText.setText(text);
        }
    }

    private void showPurchaseDialog(){
        DialogHelper.showProUpgradeDialog(this, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        format24HourSwitch = findViewById(ViewIds.format24HourSwitch);

        darkThemeSwitch = findViewById(ViewIds.themeSwitch);

        removeAdsLayout = findViewById(ViewIds.removeAdsOption);
        premiumLayout = findViewById(ViewIds.proOption);
        donateLayout = findViewById(ViewIds.donateOption);

        adRemovalStatusText = findViewById(ViewIds.adRemovalStatus);
        removeAdsButton = findViewById(ViewIds.removeAdsButton);

        // Checked once per creation, so a package that expires while this screen is open is only
        // reflected after it is recreated.
        if (AppUtils.isAdRemovalActive(this)) {
            removeAdsButton.setVisibility(View.GONE);
            showAdRemovalStatus();
        } else {
            // If not a Premium user, then disable the pro features
            PreferenceHelper.putBooleanPref(this, "IS_ALPHABETICAL_ORDER", false);
            PreferenceHelper.putBooleanPref(this, "SHOW_TIME_DIFFERENCE", false);
            PreferenceHelper.putBooleanPref(this, "SHOW_EST_INFO", true);
        }

        // Initial states are set before the listeners are attached, because setChecked notifies an
        // attached listener when it changes the state. For the theme switch that would restart the
        // app each time the screen opens.
        format24HourSwitch.setChecked(AppUtils.is24HourFormat(this));
        format24HourSwitch.setOnCheckedChangeListener(this::on24HourFormatChanged);

        darkThemeSwitch.setChecked(AppUtils.isDarkTheme(this));
        darkThemeSwitch.setOnCheckedChangeListener(this::onDarkThemeChanged);

        removeAdsLayout.setOnClickListener(this::onAdsOptionClick);
        premiumLayout.setOnClickListener(this::onAdsOptionClick);
        donateLayout.setOnClickListener(this::onAdsOptionClick);

        removeAdsButton.setOnClickListener(this::onRemoveAdsClick);

        ActivityHelper.setup(this);
        ActivityHelper.setTitle(this, getString(ResourceIds.settings_screen_title));
    }
}
