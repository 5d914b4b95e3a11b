/*
 * Reads and writes typed values in one private SharedPreferences file that holds the app's
 * counters, flags and purchase data. Every accessor opens that file under the same fixed name, so
 * all keys share one namespace. A key written with one type must be read back with the same type.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceHelper {

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }


    /**
     * MODE_PRIVATE limits the file to this app's own user id.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("PREF_TIME_ZONE_CONVERTER_FENRATRO", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static float getFloatPref(Context context, String key, float defaultValue) {
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    /**
     * Each put opens its own editor and commits one key synchronously, so the value is stored when
     * the call returns. The boolean result of commit is discarded.
     */
    public static void putBooleanPref(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    public static void putFloatPref(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();
    }

    public static void putIntPref(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static void putStringPref(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }
}
