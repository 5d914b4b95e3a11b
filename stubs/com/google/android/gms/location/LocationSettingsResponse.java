// Stand-in for Google Play services location's LocationSettingsResponse (not served here).
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
