package com.fenratro.apps.timezones.model;

import java.util.Calendar;

/**
 * One city with its country and time zone. The calendar is created once and kept, so a caller
 * that moves it (the hour slider) sees the moved time on the next read.
 */
public class TimeZoneModel {
    private final String city;
    private final String country;
    private final String timeZoneId;
    private final Calendar calendar;

    public TimeZoneModel(String city, String country, String timeZoneId) {
        this.city = city;
        this.country = country;
        this.timeZoneId = timeZoneId;
        this.calendar = Utils.getCalendar(timeZoneId);
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    /** The same city (the saved list names cities only), so a city already listed is found again. */
    @Override
    public boolean equals(Object other) {
        return other instanceof TimeZoneModel && city.equals(((TimeZoneModel) other).city);
    }

    @Override
    public int hashCode() {
        return city.hashCode();
    }

    /** Daytime in the city: from 6:00 to 17:59. */
    public boolean isMorning() {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 6 && hour < 18;
    }
}
