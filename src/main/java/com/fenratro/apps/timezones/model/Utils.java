package com.fenratro.apps.timezones.model;

import java.util.Calendar;
import java.util.TimeZone;

public abstract class Utils {

    /** The current time in the zone with this id. */
    public static Calendar getCalendar(String timeZoneId) {
        return Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
    }
}
