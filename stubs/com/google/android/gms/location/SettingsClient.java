// Stand-in for Google Play services location's SettingsClient (not served here). With no Play
// services host there is nothing to check, so the check succeeds and the app goes on to the
// framework LocationManager, which reports a provider that is off itself.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;

public class SettingsClient {
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Task.forResult(new LocationSettingsResponse());
    }
}
