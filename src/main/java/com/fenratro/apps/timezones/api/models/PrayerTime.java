/*
 * Holds one entry of prayer times as Gson reads it from the JSON fields named in each
 * SerializedName annotation; the Keep annotation tells code shrinkers not to remove or rename the
 * class, so its fields still match the JSON. All values, including the date, stay strings exactly
 * as the service sends them, and a field absent from the response stays null.
 */
package com.fenratro.apps.timezones.api.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class PrayerTime {
    @SerializedName(value = "asr")
    private String asr;
    @SerializedName(value = "date_for")
    private String dateFor;
    @SerializedName(value = "dhuhr")
    private String dhuhr;
    @SerializedName(value = "fajr")
    private String fajr;
    @SerializedName(value = "isha")
    private String isha;
    @SerializedName(value = "maghrib")
    private String maghrib;
    @SerializedName(value = "shurooq")
    private String shurooq;

    /**
     * The getters and setters only read and write the fields, with no parsing or checks, so
     * callers convert the text to times themselves.
     */
    public final String getAsr() {
        return asr;
    }

    public final String getDateFor() {
        return dateFor;
    }

    public final String getDhuhr() {
        return dhuhr;
    }

    public final String getFajr() {
        return fajr;
    }

    public final String getIsha() {
        return isha;
    }

    public final String getMaghrib() {
        return maghrib;
    }

    public final String getShurooq() {
        return shurooq;
    }

    public final void setAsr(String asr) {
        this.asr = asr;
    }

    public final void setDateFor(String dateFor) {
        this.dateFor = dateFor;
    }

    public final void setDhuhr(String dhuhr) {
        this.dhuhr = dhuhr;
    }

    public final void setFajr(String fajr) {
        this.fajr = fajr;
    }

    public final void setIsha(String isha) {
        this.isha = isha;
    }

    public final void setMaghrib(String maghrib) {
        this.maghrib = maghrib;
    }

    public final void setShurooq(String shurooq) {
        this.shurooq = shurooq;
    }
}
