/*
 * Tests the Qibla direction screen using Robolectric's location-manager shadow and a fake
 * rotation-vector sensor. It checks the bearing text for a given fix, the arrow angle once the
 * compass reports a heading, and the messages when there is no fix or location is off. Location
 * permissions are granted before each test and also answered through onRequestPermissionsResult,
 * because the activity asks for them when it starts.
 */
package com.fenratro.apps.timezones.core.tools;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.fenratro.apps.timezones.core.tools.CompassActivityTest.addSensor;
import static com.fenratro.apps.timezones.core.tools.CompassActivityTest.endAngle;
import static com.fenratro.apps.timezones.core.tools.CompassActivityTest.send;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class QiblaDirectionActivityTest {

    /**
     * Shadow of the application's LocationManager, set before each test. It is used to switch
     * providers on or off and to inject fixes.
     */
    private ShadowLocationManager locations;

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
    }

    /**
     * Builds a GPS fix at the given place with the given time. The tests use 1000 for London and
     * 2000 for Jakarta.
     */
    private static Location fix(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        return location;
    }

    private static QiblaDirectionActivity startAndAllow() {
        QiblaDirectionActivity activity = Robolectric.buildActivity(QiblaDirectionActivity.class).setup().get();
        // The first permission the activity asks for must be fine location. The request code 1221
        // is then answered with both permissions granted.
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1221, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return activity;
    }

    private static String direction(QiblaDirectionActivity activity) {
        return ((TextView) activity.findViewById(ViewIds.directionText)).getText().toString();
    }

    @Test
    public void bearingFromTwoPlacesAndArrowTurnsWithTheCompass() {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.simulateLocation(fix(51.5074, -0.1278, 1000)); // London
        Sensor rotation = addSensor(Sensor.TYPE_ROTATION_VECTOR);

        QiblaDirectionActivity activity = startAndAllow();
        // From London the bearing is 119°, which falls under SE.
        assertEquals("119 degrees SE", direction(activity));

        // The device turned 30 degrees east of north: the arrow points 119 - 30 degrees from its top.
        float half = (float) Math.toRadians(-30) / 2;
        // A rotation of θ about the z axis is the rotation vector (0, 0, sin(θ/2), cos(θ/2)). With
        // θ = −30°, the arrow must sit at 119 − 30 = 89° within 0.1.
        send(rotation, 0, 0, (float) Math.sin(half), (float) Math.cos(half));
        View arrow = activity.findViewById(ViewIds.qiblaArrow);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(89f, endAngle(arrow), 0.1f);

        // The Jakarta fix is read by calling updateQiblaFromLocation directly, giving 295° under
        // NW.
        locations.simulateLocation(fix(-6.2088, 106.8456, 2000)); // Jakarta
        activity.updateQiblaFromLocation();
        assertEquals("295 degrees NW", direction(activity));
    }

    @Test
    public void noFixOrLocationOffHidesTheArrow() {
        // GPS is on but no fix has been simulated, and the network provider is off. The text shows
        // locationNotDetected and the arrow is gone.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        QiblaDirectionActivity activity = startAndAllow();
        assertEquals(activity.getString(app.resources.ResourceIds.locationNotDetected), direction(activity));
        assertEquals(View.GONE, activity.findViewById(ViewIds.qiblaArrow).getVisibility());

        // With GPS off as well, the text shows locationUnavailable and the activity opens the
        // location settings screen.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        activity.updateQiblaFromLocation();
        assertEquals(activity.getString(app.resources.ResourceIds.locationUnavailable), direction(activity));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
