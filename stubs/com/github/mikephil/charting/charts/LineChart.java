// Stand-in for MPAndroidChart's LineChart (not served here), drawn plainly: the left axis range, its
// grid, the limit lines and each data set as a polyline over the visible x window. moveViewToX moves
// the window to an x value as far as the data reaches (so the window ends at the last point);
// clearValues clears the values (the data sets) and keeps the data object. The touch, pinch and scale
// settings are kept; the plain chart neither pans nor zooms.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ComponentBase description = new ComponentBase();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float visibleXRange = Float.MAX_VALUE;
    private float windowStart;
    private boolean touchEnabled;
    private boolean pinchZoom;
    private boolean scaleEnabled;
    /**
     * This stub draws the grid background by default; MPAndroidChart leaves it off until
     * setDrawGridBackground(true).
     */
    private boolean drawGridBackground = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Here x becomes the right end of the visible window, whereas MPAndroidChart moves the
     * window's left side to x.
     */
    public void moveViewToX(float x) {
        windowStart = Math.max(0, x - visibleXRange);
        invalidate();
    }

    public void clearValues() {
        if (data != null) {
            data.dataSets.clear();
            data.notifyDataChanged();
        }
        windowStart = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 40, top = 10, right = getWidth() - 10, bottom = getHeight() - 30;
        if (data == null || right <= left || bottom <= top) {
            return;
        }
        float min = !Float.isNaN(axisLeft.axisMinimum) ? axisLeft.axisMinimum
                : Float.isNaN(data.yMin) ? 0 : data.yMin;
        float max = Float.isNaN(data.yMax) ? min : data.yMax;
        // Limit lines stretch the drawn y range in this stub; in MPAndroidChart they do not widen
        // the axis range.
        for (LimitLine line : axisLeft.limitLines) {
            max = Math.max(max, line.limit);
        }
        max = Math.max(max, min + 1);
        float yScale = (bottom - top) / (max - min);
        float xRange = Math.min(visibleXRange, Math.max(1, data.getEntryCount()));
        float xScale = (right - left) / xRange;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        if (axisLeft.enabled && axisLeft.drawGridLines) {
            paint.setColor(axisLeft.gridColor);
            paint.setStrokeWidth(axisLeft.gridLineWidth);
            for (int i = 0; i <= 4; i++) {
                float y = top + (bottom - top) * i / 4;
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        if (xAxis.enabled && xAxis.drawAxisLine) {
            paint.setColor(xAxis.textColor);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        // Limit lines are always drawn before the data sets here, whatever limitLinesBehindData
        // says; MPAndroidChart draws them in front by default.
        for (LimitLine line : axisLeft.limitLines) {
            float y = bottom - (line.limit - min) * yScale;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.textColor);
            paint.setStrokeWidth(line.lineWidth);
            canvas.drawLine(left, y, right, y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(line.textSize * getResources().getDisplayMetrics().scaledDensity);
            boolean atRight = line.labelPosition == LimitLine.LimitLabelPosition.RIGHT_TOP
                    || line.labelPosition == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            paint.setTextAlign(atRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(line.label, atRight ? right : left, y - 4, paint);
            paint.setTextAlign(Paint.Align.LEFT);
        }
        // Only lines and circles are drawn; unlike MPAndroidChart, this stub never draws value
        // labels, whatever drawValues and valueTextSize hold.
        for (LineDataSet set : data.dataSets) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth);
            Entry previous = null;
            for (Entry entry : set.entries) {
                if (entry.x < windowStart || entry.x > windowStart + xRange) {
                    continue;
                }
                float x = left + (entry.x - windowStart) * xScale;
                float y = bottom - (entry.y - min) * yScale;
                if (previous != null) {
                    canvas.drawLine(left + (previous.x - windowStart) * xScale,
                            bottom - (previous.y - min) * yScale, x, y, paint);
                }
                if (set.drawCircles) {
                    paint.setColor(set.circleColor);
                    canvas.drawCircle(x, y, set.circleRadius, paint);
                    paint.setColor(set.color);
                }
                previous = entry;
            }
        }
        // The right axis is never drawn in this stub, while MPAndroidChart draws it unless it is
        // disabled.
        if (axisLeft.enabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.textColor);
            paint.setTextSize(axisLeft.textSize * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(String.valueOf((int) max), 0, top + paint.getTextSize(), paint);
            canvas.drawText(String.valueOf((int) min), 0, bottom, paint);
        }
        if (legend.enabled) {
            paint.setColor(legend.textColor);
            float x = left;
            for (LineDataSet set : data.dataSets) {
                canvas.drawText(set.label, x, getHeight() - 5, paint);
                x += paint.measureText(set.label) + 20;
            }
        }
    }
}
