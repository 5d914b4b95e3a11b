// Stand-in for MPAndroidChart's AxisBase (not served here), with the members under the names the app
// calls: F removes the limit lines, j adds one, G grid colour, H grid line width, I axis minimum,
// J grid lines on, K axis line on, L limit lines behind the data, M/N granularity on and its step.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    public final List<LimitLine> limitLines = new ArrayList<>();
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f;
    public float axisMinimum = Float.NaN;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean limitLinesBehindData;
    public boolean granularityEnabled;
    public float granularity = 1f;

    public void F() {
        limitLines.clear();
    }

    public void j(LimitLine line) {
        limitLines.add(line);
    }

    public void G(int color) {
        gridColor = color;
    }

    public void H(float width) {
        gridLineWidth = width;
    }

    public void I(float min) {
        axisMinimum = min;
    }

    public void J(boolean on) {
        drawGridLines = on;
    }

    public void K(boolean on) {
        drawAxisLine = on;
    }

    public void L(boolean behind) {
        limitLinesBehindData = behind;
    }

    public void M(boolean on) {
        granularityEnabled = on;
    }

    public void N(float step) {
        granularity = step;
    }
}
