// Stand-in for MPAndroidChart's LimitLine (not served here): a labelled value line.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    public final float limit;
    public final String label;
    public float lineWidth = 2f;
    public LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /**
     * Any width is kept here; the library clamps it to between 0.2 and 12.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }
}
