package level;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.fenratro.apps.timezones.core.tools.LevelActivity;

import app.common.PreferenceHelper;

/**
 * Turns the accelerometer's gravity reading into the level's tilts, less the calibration stored in
 * the preferences, and hands them to the running LevelCallback.
 */
public class LevelController implements SensorEventListener {

    private static final float THRESHOLD_DEGREES = 1f;

    private static LevelController instance;

    private final Context context;
    private final SensorManager sensorManager;
    private LevelCallback callback;
    /** The last raw reading: event, x, y, z (before calibration), or null before the first one. */
    private LevelEvent lastEvent;
    private final float[] lastAngles = new float[3];

    private LevelController(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** The controller of the live LevelActivity. */
    public static LevelController getInstance() {
        LevelActivity activity = LevelActivity.getInstance();
        if (instance == null || instance.context != activity) {
            instance = new LevelController(activity);
        }
        return instance;
    }

    public boolean isAvailable() {
        return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    public boolean isRunning() {
        return callback != null;
    }

    public float getThreshold() {
        return THRESHOLD_DEGREES;
    }

    public void start(LevelCallback callback) {
        this.callback = callback;
        lastEvent = null;
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
        callback = null;
    }

    /** Takes the current reading as level: flat, the two tilts; upright, the turn from the edge. */
    public void calibrate() {
        if (lastEvent == null) {
            callback.onCalibrationChanged(false);
            return;
        }
        if (lastEvent == LevelEvent.FLAT) {
            PreferenceHelper.putFloatPref(context, "level_offset_x", lastAngles[0]);
            PreferenceHelper.putFloatPref(context, "level_offset_y", lastAngles[1]);
        } else {
            PreferenceHelper.putFloatPref(context, "level_offset_z", LevelEvent.edgeDeviation(lastAngles[2]));
        }
        callback.onCalibrationChanged(true);
    }

    /** Drops the calibration, so the sensor's own zero counts as level again. */
    public void reset() {
        PreferenceHelper.getEditor(context).remove("level_offset_x").remove("level_offset_y")
                .remove("level_offset_z").apply();
        callback.onCalibrationChanged(false);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float gx = event.values[0], gy = event.values[1], gz = event.values[2];
        lastEvent = Math.abs(gz) >= Math.hypot(gx, gy) ? LevelEvent.FLAT : LevelEvent.UPRIGHT;
        lastAngles[0] = (float) Math.toDegrees(Math.atan2(gy, gz));
        lastAngles[1] = (float) Math.toDegrees(Math.atan2(gx, gz));
        lastAngles[2] = (float) Math.toDegrees(Math.atan2(gx, gy));
        if (callback != null) {
            callback.onSensorChanged(lastEvent,
                    lastAngles[0] - PreferenceHelper.getFloatPref(context, "level_offset_x", 0),
                    lastAngles[1] - PreferenceHelper.getFloatPref(context, "level_offset_y", 0),
                    lastAngles[2] - PreferenceHelper.getFloatPref(context, "level_offset_z", 0));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
