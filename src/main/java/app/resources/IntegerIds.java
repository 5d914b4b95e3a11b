/*
 * Two literal integer resource ids, plus soundIntervalMillis read from R.integer at class
 * initialization.
 */
package app.resources;

public abstract class IntegerIds {
    public static int integer_7f0a0003 = 0x7f0a0003;
    public static int integer_7f0a0009 = 0x7f0a0009;

    public static int soundIntervalMillis = R.integer.soundIntervalMillis;
}
