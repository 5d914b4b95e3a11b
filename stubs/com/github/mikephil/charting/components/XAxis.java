// Stand-in for MPAndroidChart's XAxis (not served here).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * Only two positions, while MPAndroidChart also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;
    public boolean avoidFirstLastClipping;

    public void setAvoidFirstLastClipping(boolean on) {
        avoidFirstLastClipping = on;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
