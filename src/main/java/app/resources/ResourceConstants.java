/*
 * Holds resource ID arrays and small int values as static fields on an uninstantiable holder.
 */
package app.resources;

public abstract class ResourceConstants {

    /**
     * These fields are not final, so any code can reassign them or change array elements.
     */
    public static int[] idListA = {0x7f040037, 0x7f040038};
    public static int[] idListB = {0x7f04031e, 0x7f040383, 0x7f0403cc};
    public static int valueC = 0x0;
    public static int valueD = 0x1;
    public static int valueE = 0x2;
}
