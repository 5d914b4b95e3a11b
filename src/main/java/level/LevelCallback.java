package level;

/**
 * Receives the level's readings and the outcome of its calibration.
 */
public interface LevelCallback {

    /** x and y are the front/back and side tilts in degrees, z the turn in the screen's plane. */
    void onSensorChanged(LevelEvent event, float x, float y, float z);

    void onCalibrationChanged(boolean calibrated);

    void onLockStateChanged(boolean locked);
}
