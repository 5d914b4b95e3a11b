// Stand-in for MPAndroidChart's ColorTemplate (not served here): e is a palette of five colours.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int[] e = {0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB, 0xFF9B59B6};

    private ColorTemplate() {
    }
}
