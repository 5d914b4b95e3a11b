package app.common;

import android.content.Context;

/**
 * Reads the battery's design capacity in mAh from the system power profile.
 */
public final class BatteryCapacityHelper {

    private BatteryCapacityHelper() {
    }

    /** The capacity in mAh, or 0 when the power profile can't be read. */
    public static double getCapacity(Context context) {
        try {
            Class<?> profileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = profileClass.getConstructor(Context.class).newInstance(context);
            return (Double) profileClass.getMethod("getBatteryCapacity").invoke(profile);
        } catch (Exception e) {
            return 0;
        }
    }
}
