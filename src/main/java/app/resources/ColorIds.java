/*
 * Color resource ids: nine literals, then card and palette colors read from R.color.
 */
package app.resources;

public abstract class ColorIds {
    public static int color_7f060036 = 0x7f060036;
    public static int color_7f060038 = 0x7f060038;
    public static int color_7f060039 = 0x7f060039;
    public static int color_7f060232 = 0x7f060232;
    public static int color_7f060235 = 0x7f060235;
    public static int color_7f060237 = 0x7f060237;
    public static int color_7f060238 = 0x7f060238;
    public static int color_7f060239 = 0x7f060239;
    public static int color_7f060325 = 0x7f060325;

    /**
     * These are assigned from R.color during class initialization and are not final, so they are
     * not compile-time constants and cannot serve as switch case labels. Each read returns
     * whatever value the field holds at that moment.
     */
    public static int fifthCardColor = R.color.fifthCardColor;
    public static int firstCardColor = R.color.firstCardColor;
    public static int fourthCardColor = R.color.fourthCardColor;
    public static int gradientBg = R.color.gradientBg;
    public static int palette_fifth = R.color.palette_fifth;
    public static int palette_first = R.color.palette_first;
    public static int palette_fourth = R.color.palette_fourth;
    public static int palette_second = R.color.palette_second;
    public static int palette_third = R.color.palette_third;
    public static int secondCardColor = R.color.secondCardColor;
    public static int thirdCardColor = R.color.thirdCardColor;
}
