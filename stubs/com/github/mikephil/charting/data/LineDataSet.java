// Stand-in for MPAndroidChart's LineDataSet (not served here), with the setters under the names the app
// calls: f0 line colour, r0 circle colour, p0 circle radius, s0 line width, t0 circles on, v value
// text colour, h0 value text size (0 draws no values), g0 values on.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public final List<Entry> entries = new ArrayList<>();
    public final String label;
    public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    public int color = Color.BLUE;
    public int circleColor = Color.BLUE;
    public float circleRadius = 4f;
    public float lineWidth = 1f;
    public boolean drawCircles = true;
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 10f;
    public boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        if (entries != null) {
            this.entries.addAll(entries);
        }
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void f0(int color) {
        this.color = color;
    }

    public void r0(int color) {
        circleColor = color;
    }

    public void p0(float radius) {
        circleRadius = radius;
    }

    public void s0(float width) {
        lineWidth = width;
    }

    public void t0(boolean on) {
        drawCircles = on;
    }

    public void v(int color) {
        valueTextColor = color;
    }

    public void h0(float size) {
        valueTextSize = size;
    }

    public void g0(boolean on) {
        drawValues = on;
    }
}
