package com.fenratro.apps.timezones.model;

import android.os.Build;

/** The device details put in the feedback mail. */
public abstract class DeviceInfo {

    public static String getDeviceInfo() {
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
