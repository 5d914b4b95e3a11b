/*
 * Shows a month view set to today, with a text line giving the chosen date in the locale's full
 * date format; the date-change listener updates that line.
 */
package com.fenratro.apps.timezones.core.tools;

import android.os.Bundle;
import android.widget.CalendarView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import base.BaseActivity;
import config.AppResources;
import helpers.ActivityHelper;

/**
 * A month view opened on today; the chosen day is written out in full above it.
 */
public class CalendarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityCalendar);

        TextView dateText = findViewById(ViewIds.calendarDate);
        CalendarView calendarView = findViewById(ViewIds.calendarMonth);
        // One formatter serves the first text and every later selection, so they always share the
        // same style.
        DateFormat format = DateFormat.getDateInstance(DateFormat.FULL);
        Date today = new Date();
        calendarView.setDate(today.getTime());
        dateText.setText(format.format(today));
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar day = Calendar.getInstance();
            // The listener's month is zero-based like Calendar's, so it goes in unchanged; the
            // time of day stays the current one and is not shown.
            day.set(year, month, dayOfMonth);
            dateText.setText(format.format(day.getTime()));
        });

        ActivityHelper.setup(this);
        ActivityHelper.setTitle(this, getString(ResourceIds.calendarLabel));
        ActivityHelper.showBanner(this, getString(ResourceIds.bannerAdId), AppResources.bannerSize, "bottom");
    }
}
