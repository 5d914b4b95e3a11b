/*
 * Seven literal ids running consecutively from 0x7f0e0000 to 0x7f0e0006, then seven ids read from
 * R.menu at class initialization.
 */
package app.resources;

public abstract class StringIds {
    public static int string_7f0e0000 = 0x7f0e0000;
    public static int string_7f0e0001 = 0x7f0e0001;
    public static int string_7f0e0002 = 0x7f0e0002;
    public static int string_7f0e0003 = 0x7f0e0003;
    public static int string_7f0e0004 = 0x7f0e0004;
    public static int string_7f0e0005 = 0x7f0e0005;
    public static int string_7f0e0006 = 0x7f0e0006;

    /**
     * The named fields come from R.menu, not R.string, so they identify menu resources whatever
     * the class name suggests.
     */
    public static int context_menu = R.menu.context_menu;
    public static int helpMenu = R.menu.help_menu;
    public static int levelMenu = R.menu.level_menu;
    public static int menuConverter = R.menu.menu_converter;
    public static int menu_options = R.menu.menu_options;
    public static int rearrange_menu = R.menu.rearrange_menu;
    public static int search_menu = R.menu.search_menu;
}
