/*
 * One literal id, then levelSound and cities, which are read from R.raw entries.
 */
package app.resources;

public abstract class PluralIds {
    public static int plural_7f110000 = 0x7f110000;

    public static int levelSound = R.raw.level_sound;
    public static int cities = R.raw.cities;
}
