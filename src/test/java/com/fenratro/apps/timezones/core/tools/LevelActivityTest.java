/*
 * Checks that the level screen plays its sound only when an accelerometer reading is close enough
 * to level, that calibrating records the current tilt as the new level, and that a missing
 * accelerometer is reported. Each test registers a fake sensor with the CompassActivityTest
 * helpers before building the activity, so the activity finds it when it starts. Readings are then
 * pushed with send, and results are read from the sound pool's shadow and the latest toast.
 */
package com.fenratro.apps.timezones.core.tools;

import static com.fenratro.apps.timezones.core.tools.CompassActivityTest.addSensor;
import static com.fenratro.apps.timezones.core.tools.CompassActivityTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.hardware.Sensor;
import android.media.SoundPool;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.resources.PluralIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    /**
     * Gets the private soundPool field by reflection and asks its Robolectric shadow whether a
     * play of PluralIds.levelSound was recorded.
     */
    private static boolean beeped(LevelActivity activity) {
        SoundPool pool = ReflectionHelpers.getField(activity, "soundPool");
        return shadowOf(pool).wasResourcePlayed(PluralIds.levelSound);
    }

    /**
     * Opens the calibrate dialog from the menu and clicks the given button on the latest dialog.
     * It then idles the main looper so that work posted by the click has run before the caller
     * asserts.
     */
    private static void chooseInCalibrateDialog(LevelActivity activity, int button) {
        shadowOf(activity).clickMenuItem(ViewIds.calibrateItem);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void beepsWhenLevelAndCalibrationTakesTheTiltAsLevel() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();

        // atan(2 / 9.6) ≈ 11.8 degrees from vertical, too far off for a beep before calibration.
        send(accelerometer, 0, 2f, 9.6f); // lying flat, tilted 11.8 degrees
        assertFalse(beeped(activity));

        // After the positive button, that same reading counts as level and beeps.
        chooseInCalibrateDialog(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(ResourceIds.calibratedMessage), ShadowToast.getTextOfLatestToast());
        send(accelerometer, 0, 2f, 9.6f);
        assertTrue(beeped(activity));

        // Choosing the neutral button instead ends with the level-failed message as the latest
        // toast.
        chooseInCalibrateDialog(activity, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(activity.getString(ResourceIds.levelFailedMessage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uprightLevelWithinTheThreshold() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();

        // atan(0.5 / 9.8) ≈ 2.9 degrees is outside the threshold and atan(0.1 / 9.8) ≈ 0.6 degrees
        // is inside it, so only the second reading beeps.
        send(accelerometer, 0.5f, 9.8f, 0); // standing, 2.9 degrees off
        assertFalse(beeped(activity));
        send(accelerometer, 0.1f, 9.8f, 0); // standing, 0.6 degrees off
        assertTrue(beeped(activity));
    }

    @Test
    public void noAccelerometerIsReported() {
        // No sensor was added, so setup alone shows the sensorUnavailable toast.
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        assertEquals(activity.getString(ResourceIds.sensorUnavailable), ShadowToast.getTextOfLatestToast());
    }
}
