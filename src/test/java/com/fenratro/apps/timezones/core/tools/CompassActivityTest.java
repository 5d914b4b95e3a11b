/*
 * Tests the compass screen under Robolectric by adding an orientation sensor to the shadow
 * SensorManager, building the activity and sending one sensor event. It then checks the heading
 * text and works out where the dial's rotation animation ends, from the matrix of its final
 * transformation.
 */
package com.fenratro.apps.timezones.core.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    /** Adds a sensor of this type to the device and returns it. */
    static Sensor addSensor(int type) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(manager).addSensor(sensor);
        return sensor;
    }

    /**
     * Sends one event with the given values, and a fixed timestamp, to every listener registered
     * on the shadow manager.
     */
    static void send(Sensor sensor, float... values) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build());
    }

    /** The angle, in degrees, at which the view's rotation animation leaves it. */
    static float endAngle(View view) {
        Animation animation = view.getAnimation();
        // Initializes the animation with 100-pixel sizes, starts it at time 0 and samples just
        // past its duration, so the transformation is its end state.
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation(animation.getDuration() + 1, transformation);
        float[] m = new float[9];
        transformation.getMatrix().getValues(m);
        // For a rotation by θ, MSCALE_X is cos θ and MSKEW_Y is sin θ, so atan2 of the two gives
        // back θ in degrees.
        return (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
    }

    @Test
    public void headingShowsAndDialTurnsBack() {
        Sensor orientation = addSensor(Sensor.TYPE_ORIENTATION);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        assertEquals("Compass", activity.getSupportActionBar().getTitle());

        // The first value is the azimuth, 123.6 degrees.
        send(orientation, 123.6f, 0, 0);

        assertEquals("124.0 °", ((TextView) activity.findViewById(ViewIds.headingTextView)).getText().toString());
        // 123.6 is rounded to 124 and shown with one decimal, and the dial turns to the negative
        // of that heading, within 0.01 degrees.
        assertEquals(-124f, endAngle(activity.findViewById(ViewIds.compassImageView)), 0.01f);
    }
}
