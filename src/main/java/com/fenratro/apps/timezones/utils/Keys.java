package com.fenratro.apps.timezones.utils;

import android.content.Context;

import app.resources.ResourceIds;

/**
 * The web services' keys, read from string resources; the committed values are placeholders.
 */
public final class Keys {
    private Keys() {
    }

    public static String weatherCondition(Context context) {
        return context.getString(ResourceIds.weatherApiKey);
    }

    public static String prayerTimes(Context context) {
        return context.getString(ResourceIds.prayerTimesApiKey);
    }
}
