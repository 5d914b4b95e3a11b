// Stand-in for MPAndroidChart's XAxis (not served here): S keeps the first and last labels inside.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition position = XAxisPosition.TOP;
    public boolean avoidFirstLastClipping;

    public void S(boolean on) {
        avoidFirstLastClipping = on;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
