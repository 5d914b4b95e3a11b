// Stand-in for Google Play services location's LocationRequest (not served here), with the setters
// under the names the app calls: s interval, r fastest interval, t priority (milliseconds).
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private long fastestInterval;
    private int priority;

    public LocationRequest s(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest r(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest t(int priority) {
        this.priority = priority;
        return this;
    }
}
