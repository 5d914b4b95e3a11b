/*
 * Reports compass headings to registered listeners. start picks the rotation vector sensor, or the
 * orientation sensor when there is none, and registers this object with the SensorManager.
 * onSensorChanged then turns each event into degrees and passes it to every listener. The rotation
 * matrix and orientation buffers are shared scratch space that each rotation-vector event
 * overwrites.
 */
package helpers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the device's heading (azimuth, degrees clockwise from north, 0 to 360) to its listeners,
 * from the rotation vector sensor, or from the orientation sensor where there is none.
 */
public class CompassSensor implements SensorEventListener {

    public interface CompassListener {
        void onAzimuthChanged(float azimuth);
    }

    private final SensorManager sensorManager;
    private final List<CompassListener> listeners = new ArrayList<>();
    /**
     * Scratch arrays are reused by every event; onSensorChanged fills both completely before
     * reading them, so nothing carries over from one event to the next.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private boolean started;

    public CompassSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void addListener(CompassListener listener) {
        listeners.add(listener);
    }

    public void start(Context context) {
        // A second start while registered does nothing; started stays false when no sensor exists
        // or registration fails, so a later call tries again.
        if (started) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (sensor != null) {
            started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        // Unregisters this listener from every sensor and clears started, so start can register
        // again afterwards.
        sensorManager.unregisterListener(this);
        started = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The orientation sensor already gives azimuth in degrees in values[0]; only
        // rotation-vector readings are converted below.
        float azimuth = event.values[0];
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.getOrientation(rotationMatrix, orientation);
            // getOrientation gives azimuth in radians from -π to π; adding 360 before the modulo
            // maps negatives into range, e.g. -90 becomes 270 and 45 stays 45.
            azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        }
        // Listeners run on the thread that delivers sensor events, in the order they were added; a
        // listener added twice is called twice.
        for (CompassListener listener : listeners) {
            listener.onAzimuthChanged(azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
