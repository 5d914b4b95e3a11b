// Stand-in for the circleprogress library's ArcProgress (not served here), drawn plainly: an arc of
// the set angle, filled in proportion to progress / max, with the progress and suffix in its middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int finishedColor = Color.WHITE;
    private int unfinishedColor = Color.GRAY;
    private float textSize = 30;
    private float arcAngle = 270;
    private float strokeWidth = 10;
    private String suffixText = "%";
    private int max = 100;
    private int progress;

    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedColor = color;
        invalidate();
    }

    public void setTextSize(float size) {
        textSize = size;
        invalidate();
    }

    public void setArcAngle(float angle) {
        arcAngle = angle;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    public void setSuffixText(String text) {
        suffixText = text;
        invalidate();
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Progress above max is clamped to max in this stub, unlike the library, which wraps it by
     * taking the remainder of max.
     */
    public void setProgress(int progress) {
        this.progress = Math.min(progress, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        RectF box = new RectF(half, half, getWidth() - half, getHeight() - half);
        float start = 270 - arcAngle / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(unfinishedColor);
        canvas.drawArc(box, start, arcAngle, false, paint);
        paint.setColor(finishedColor);
        canvas.drawArc(box, start, arcAngle * Math.max(progress, 0) / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + suffixText, getWidth() / 2f, getHeight() / 2f, paint);
    }
}
