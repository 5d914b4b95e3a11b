// Stand-in for MPAndroidChart's LineDataSet (not served here): the setters the app calls; a value
// text size of 0 draws no values.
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
    /**
     * Defaults to 4 here; the library's default radius is 8.
     */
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

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    /**
     * Any width is kept here; the library clamps line width to between 0 and 10.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawCircles(boolean on) {
        drawCircles = on;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawValues(boolean on) {
        drawValues = on;
    }
}
