/*
 * Exercises the speedometer screen with Robolectric's shadow LocationManager. GPS is enabled
 * before each test, and ACCESS_FINE_LOCATION is granted before the activity is built. Fixes are
 * pushed through simulateLocation, and the main looper is idled so the activity's listener runs
 * before the text views are read. The checks cover the gauge readings, a SpeechService warning
 * above the speed limit, the trip clock and its figures, switching units, GPS being turned off and
 * on, and a denied permission.
 */
package com.fenratro.apps.timezones.core.tools;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenratro.apps.timezones.services.SpeechService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.resources.R;

@RunWith(RobolectricTestRunner.class)
public class SpeedoMeterActivityTest {

    /**
     * Shadow of the application's LocationManager, shared by gpsOn, drive and the tests that
     * switch the provider.
     */
    private ShadowLocationManager locations;
    /**
     * Timestamp of the last fix in milliseconds. drive raises it by 1000 before each fix, so the
     * first fix carries 2000 and later ones are strictly newer.
     */
    private long time = 1000;

    @Before
    public void gpsOn() {
        locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        // Runs before every test, so a test that needs GPS off must turn it off itself before
        // starting the activity.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static SpeedoMeterActivity start() {
        // Granted before building, so the activity can register for updates without a runtime
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        SpeedoMeterActivity activity = Robolectric.buildActivity(SpeedoMeterActivity.class).setup().get();
        // Runs any work the activity posted while starting up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A GPS fix at this speed in metres per second. */
    private void drive(float metresPerSecond) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setSpeed(metresPerSecond);
        location.setAltitude(120);
        location.setTime(time += 1000);
        Bundle extras = new Bundle();
        // Becomes "GPS: 7" on screen, just as the altitude of 120 becomes "Altitude: 120 m".
        extras.putInt("satellites", 7);
        location.setExtras(extras);
        // The shadow hands the fix to the registered listeners; the idle that follows delivers
        // anything they posted.
        locations.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SpeedoMeterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fixesDriveTheGaugeAndOverTheLimitAVoiceWarns() {
        SpeedoMeterActivity activity = start();
        ((EditText) activity.findViewById(R.id.edit_speed_limit)).setText("100");
        activity.findViewById(R.id.btn_set_limit).performClick();
        assertEquals("Speed limit set to 100 km/h - a voice warns you above it.", ShadowToast.getTextOfLatestToast());
        assertEquals("Speed limit: 100 km/h", text(activity, R.id.txt_speed_limit));

        // 25 m/s × 3.6 = 90 km/h, which is under the 100 limit, so no service is started.
        drive(25); // 90 km/h
        assertEquals("90", text(activity, R.id.txt_speed));
        assertEquals("GPS: 7", text(activity, R.id.txt_satellites));
        assertEquals("Altitude: 120 m", text(activity, R.id.txt_altitude));
        assertNull(shadowOf(activity).getNextStartedService());

        // 30 m/s × 3.6 = 108 km/h, which is over 100, so the activity starts SpeechService with
        // the phrase in the "SPEECH" extra.
        drive(30); // 108 km/h
        Intent speech = shadowOf(activity).getNextStartedService();
        assertEquals(SpeechService.class.getName(), speech.getComponent().getClassName());
        assertEquals("slow down!", speech.getStringExtra("SPEECH"));
    }

    @Test
    public void speedUnitsAndTripFigures() {
        SpeedoMeterActivity activity = start();
        drive(10);
        assertEquals("36", text(activity, R.id.txt_speed));

        // Starts the trip. Over two minutes at 36 and then 72 km/h, the distance is 0.6 + 1.2 =
        // 1.8 km, and 1.8 km in 2 minutes averages 54 km/h, matching the figures read below.
        activity.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        drive(20); // 72 km/h
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        activity.findViewById(R.id.btn_start).performClick();
        // The trip texts are padded with a space on each side.
        assertEquals(" 00:02:00 ", text(activity, R.id.txt_time));
        assertEquals(" 72.0 ", text(activity, R.id.txt_top_speed));
        assertEquals(" 54.0 ", text(activity, R.id.txt_average_speed));
        assertEquals(" 1.8 ", text(activity, R.id.txt_distance));

        activity.findViewById(R.id.btn_reset).performClick();
        assertEquals(" 00:00:00 ", text(activity, R.id.txt_time));
        assertEquals(" 0.0 ", text(activity, R.id.txt_distance));

        ((Spinner) activity.findViewById(R.id.spinner_unit)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("miles/h", text(activity, R.id.speed_unit));
        drive(10); // 22.4 miles/h
        assertEquals("22", text(activity, R.id.txt_speed));
    }

    @Test
    public void aFixWithoutExtrasStillShowsTheSpeedAndWarns() {
        SpeedoMeterActivity activity = start();
        // The fix has no altitude and no extras bundle, so this checks that the speed path does
        // not rely on them. The default limit of 80 km/h still triggers the warning.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setSpeed(25); // 90 km/h, over the limit of 80
        location.setTime(time += 1000);
        locations.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90", text(activity, R.id.txt_speed));
        assertEquals(SpeechService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void gpsBackOnKeepsOneListenerAndLeavingStopsTheTripClock() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        ActivityController<SpeedoMeterActivity> controller = Robolectric.buildActivity(SpeedoMeterActivity.class).setup();
        SpeedoMeterActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the provider off and on and then returning from request 100 re-runs the
        // activity's GPS setup. Exactly one listener must remain, so setup must not register a
        // second one.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        activity.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String time = text(activity, R.id.txt_time);
        // After the activity is destroyed, three more seconds pass without the time text changing,
        // which shows the trip clock stops with the screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(time, text(activity, R.id.txt_time));
    }

    @Test
    public void gpsOffAsksToOpenTheLocationSettings() {
        // GPS is off before start, so the activity shows a dialog. Its positive button opens the
        // system location settings and closes the screen.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SpeedoMeterActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionClosesTheScreen() {
        // No permission is granted here; the test then reports request 11 as denied, which leads
        // to the toast and to the activity finishing.
        SpeedoMeterActivity activity = Robolectric.buildActivity(SpeedoMeterActivity.class).setup().get();
        activity.onRequestPermissionsResult(11, new String[]{ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
