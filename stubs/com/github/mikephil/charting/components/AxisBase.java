// Stand-in for MPAndroidChart's AxisBase (not served here): the members the app calls.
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
    /**
     * Granularity is only stored; the stub chart draws no x labels for it to space.
     */
    public boolean granularityEnabled;
    public float granularity = 1f;

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setDrawGridLines(boolean on) {
        drawGridLines = on;
    }

    public void setDrawAxisLine(boolean on) {
        drawAxisLine = on;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        limitLinesBehindData = behind;
    }

    public void setGranularityEnabled(boolean on) {
        granularityEnabled = on;
    }

    public void setGranularity(float step) {
        granularity = step;
    }
}
