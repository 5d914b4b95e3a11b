package helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * The device's location from the framework LocationManager: the newest last known fix of the GPS
 * and network providers, kept up to date while the helper is not released.
 */
public class LocationHelper implements LocationListener {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Activity activity;
    private final LocationManager locationManager;
    private Location lastLocation;

    public LocationHelper(Activity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                onLocationChanged(locationManager.getLastKnownLocation(provider));
                locationManager.requestLocationUpdates(provider, 1000, 0, this);
            }
        }
    }

    /** Whether location is switched on (a provider is enabled). */
    public boolean isAvailable() {
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    /** The latitude of the last fix, 0 when there is none yet. */
    public double getLatitude() {
        return lastLocation != null ? lastLocation.getLatitude() : 0;
    }

    /** The longitude of the last fix, 0 when there is none yet. */
    public double getLongitude() {
        return lastLocation != null ? lastLocation.getLongitude() : 0;
    }

    /** Opens the system's location settings when location is switched off. */
    public void promptEnableLocation() {
        if (!isAvailable()) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    public void release() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null && (lastLocation == null || location.getTime() >= lastLocation.getTime())) {
            lastLocation = location;
        }
    }
}
