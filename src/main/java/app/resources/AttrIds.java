/*
 * Keeps integer resource ids as public static fields on a class that cannot be instantiated. Six
 * are literals whose values repeat their field-name suffix. The other six are copied from R.array
 * when the class first initializes.
 */
package app.resources;

public abstract class AttrIds {
    public static int attr_7f030000 = 0x7f030000;
    public static int attr_7f030002 = 0x7f030002;
    public static int attr_7f030003 = 0x7f030003;
    public static int attr_7f030004 = 0x7f030004;
    public static int attr_7f030005 = 0x7f030005;
    public static int attr_7f030006 = 0x7f030006;

    public static int perimeterShapes = R.array.perimeterShapes;
    public static int priceUnits = R.array.priceUnits;
    public static int proportionModes = R.array.proportionModes;
    public static int shapeNames = R.array.shapeNames;
    public static int surfaceAreaShapes = R.array.surfaceAreaShapes;
    public static int volumeShapes = R.array.volumeShapes;
}
