package com.fenratro.apps.timezones.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of monthly.json: the place found and one PrayerTime per day of the month.
 */
public final class PrayerTimes {
    private String city;
    private String country;
    @SerializedName("items")
    private List<PrayerTime> prayerTimes;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public List<PrayerTime> getPrayerTimes() {
        return prayerTimes;
    }
}
