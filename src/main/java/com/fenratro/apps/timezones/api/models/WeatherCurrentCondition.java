/*
 * Holds the parsed answer of the current weather request as Gson fills it: a Location with name
 * and country, and a Current with the readings and a nested Condition. Gson sets the private
 * fields by reflection. It matches the SerializedName key where one is given and the field name
 * otherwise. The getters only hand the stored values back.
 */
package com.fenratro.apps.timezones.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of current.json: the place found and its current weather.
 */
public final class WeatherCurrentCondition {
    /**
     * A key absent from the JSON leaves an object field such as location, current or condition
     * null, so callers must check it before reading through it.
     */
    private Location location;
    private Current current;

    public Location getLocation() {
        return location;
    }

    public Current getCurrent() {
        return current;
    }

    /**
     * The nested classes are static, so Gson can create them without an instance of the outer
     * class.
     */
    public static final class Location {
        private String name;
        private String country;

        public String getName() {
            return name;
        }

        public String getCountry() {
            return country;
        }
    }

    public static final class Condition {
        private String text;
        private String icon;

        public String getText() {
            return text;
        }

        /** Address of the condition's picture, without its scheme, e.g. //host/64x64/day/113.png. */
        public String getIcon() {
            return icon;
        }
    }

    public static final class Current {
        /**
         * The numeric fields are primitives, so a missing key reads as 0, which cannot be told
         * apart from a real reading of 0.
         */
        @SerializedName("temp_c") private double tempC;
        @SerializedName("temp_f") private double tempF;
        @SerializedName("is_day") private int isDay;
        private Condition condition;
        @SerializedName("wind_kph") private double windKph;
        @SerializedName("gust_kph") private double gustKph;
        @SerializedName("pressure_mb") private double pressureMb;
        @SerializedName("precip_mm") private double precipMm;
        /**
         * humidity, cloud and uv have no SerializedName because their field names already match
         * the JSON keys.
         */
        private double humidity;
        private double cloud;
        @SerializedName("feelslike_c") private double feelslikeC;
        @SerializedName("feelslike_f") private double feelslikeF;
        @SerializedName("windchill_c") private double windchillC;
        @SerializedName("windchill_f") private double windchillF;
        @SerializedName("heatindex_c") private double heatindexC;
        @SerializedName("heatindex_f") private double heatindexF;
        @SerializedName("dewpoint_c") private double dewpointC;
        @SerializedName("dewpoint_f") private double dewpointF;
        @SerializedName("vis_km") private double visKm;
        private double uv;

        public double getTempC() { return tempC; }
        public double getTempF() { return tempF; }
        /**
         * isDay returns the raw int from is_day, not a boolean, so callers must compare it to a
         * number themselves.
         */
        public int isDay() { return isDay; }
        public Condition getCondition() { return condition; }
        public double getWindKph() { return windKph; }
        public double getGustKph() { return gustKph; }
        public double getPressureMb() { return pressureMb; }
        public double getPrecipMm() { return precipMm; }
        public double getHumidity() { return humidity; }
        public double getCloud() { return cloud; }
        public double getFeelslikeC() { return feelslikeC; }
        public double getFeelslikeF() { return feelslikeF; }
        public double getWindchillC() { return windchillC; }
        public double getWindchillF() { return windchillF; }
        public double getHeatindexC() { return heatindexC; }
        public double getHeatindexF() { return heatindexF; }
        public double getDewpointC() { return dewpointC; }
        public double getDewpointF() { return dewpointF; }
        public double getVisKm() { return visKm; }
        public double getUv() { return uv; }
    }
}
