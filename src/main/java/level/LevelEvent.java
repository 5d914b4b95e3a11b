package level;

/**
 * How the device is held: lying flat (the bubble moves in two directions) or standing on an edge
 * (the bubble moves along the edge).
 */
public enum LevelEvent {
    FLAT,
    UPRIGHT;

    /** Whether the reading is level within threshold degrees for this way of holding the device. */
    public boolean isWithinThreshold(float x, float y, float z, float threshold) {
        if (this == FLAT) {
            return Math.abs(x) <= threshold && Math.abs(y) <= threshold;
        }
        return Math.abs(edgeDeviation(z)) <= threshold;
    }

    /** The turn z measured from the nearest edge (a multiple of 90 degrees), -45 to 45. */
    public static float edgeDeviation(float z) {
        return z - 90 * Math.round(z / 90);
    }
}
