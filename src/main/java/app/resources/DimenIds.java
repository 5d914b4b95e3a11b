/*
 * Three dimension resource ids held as literal values equal to their field suffixes.
 */
package app.resources;

public abstract class DimenIds {
    public static int dimen_7f07009e = 0x7f07009e;
    public static int dimen_7f0700a2 = 0x7f0700a2;
    public static int dimen_7f0700a3 = 0x7f0700a3;
}
