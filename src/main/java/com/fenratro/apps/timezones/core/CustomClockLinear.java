/*
 * Shows one city's clock row and, for a live clock, refreshes it about once a second by posting a
 * Runnable on the view's own message queue. setTimeZoneModel fills in the names and starts the
 * live display. showTime is the one place that writes the time views and schedules the next tick,
 * and onTick calls it again with a fresh calendar for the model's zone. showTime and onTick share
 * the live flag and the model, so a call with live false stops the refresh until a later live
 * call.
 */
package com.fenratro.apps.timezones.core;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenratro.apps.timezones.model.TimeZoneModel;
import com.fenratro.apps.timezones.model.Utils;

import java.util.Calendar;

import app.common.AppUtils;
import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * One city's clock row: city, country, time, AM/PM, date and the hour slider. A live clock follows
 * the current time; a clock shown at a chosen time (the slider) stays there until reset.
 */
public class CustomClockLinear extends LinearLayout {
    /**
     * Delay between refreshes, so a new minute shows within about a second of the real change.
     */
    private static final long TICK_MS = 1000L;

    public final Binding binding;
    private TimeZoneModel model;
    private boolean live;
    /**
     * Kept in one field so removeCallbacks can find and cancel the exact instance that was posted.
     */
    private final Runnable tick = this::onTick;

    public CustomClockLinear(Context context) {
        this(context, null);
    }

    public CustomClockLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds.custom_clock, this, true);
        // Built after inflating, because the lookups need the inflated children.
        binding = new Binding(this);
    }

    public void setTimeZoneModel(TimeZoneModel model) {
        this.model = model;
        binding.name.setText(model.getCity());
        binding.country.setText(model.getCountry());
        showTime(Utils.getCalendar(model.getTimeZoneId()), true);
    }

    /** Shows the calendar's time; live clocks then keep following the current time. */
    public void showTime(Calendar calendar, boolean live) {
        this.live = live;
        boolean is24Hour = AppUtils.is24HourFormat(getContext());
        // For example, at 14:05 in 12-hour mode this shows 2:05 and the next line gives PM; in
        // 24-hour mode the AM/PM view is hidden.
        binding.time.setText(DateFormat.format(is24Hour ? "k:mm" : "h:mm", calendar));
        binding.amPm.setText(calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
        binding.amPm.setVisibility(is24Hour ? View.GONE : View.VISIBLE);
        binding.date.setText(DateFormat.format("EEE, MMM d, yyyy", calendar));
        // Cancels any pending tick first, so repeated calls never leave more than one refresh in
        // the queue.
        removeCallbacks(tick);
        if (live) {
            postDelayed(tick, TICK_MS);
        }
    }

    private void onTick() {
        // Does nothing if no model is set yet or the clock has been taken off live.
        if (live && model != null) {
            showTime(Utils.getCalendar(model.getTimeZoneId()), true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the refresh once the row leaves the window, so the queued Runnable stops
        // re-posting itself for this view.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /** The clock's views. */
    public static final class Binding {
        public final LinearLayout clockLayout;
        public final TextView name;
        public final TextView country;
        public final TextView time;
        public final TextView amPm;
        public final TextView date;
        public final SeekBar hourSeekBar;

        Binding(View root) {
            clockLayout = root.findViewById(ViewIds.clockLayout);
            name = root.findViewById(ViewIds.timezone_name);
            country = root.findViewById(ViewIds.timezone_country);
            time = root.findViewById(ViewIds.time);
            amPm = root.findViewById(ViewIds.is_24hours_indicator);
            date = root.findViewById(ViewIds.date);
            hourSeekBar = root.findViewById(ViewIds.hourSeekBar);
        }
    }
}
