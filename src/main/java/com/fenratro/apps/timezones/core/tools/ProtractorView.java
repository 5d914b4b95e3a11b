/*
 * Draws a half-circle scale with two arms and lets touch drag them. Each arm is stored as an angle
 * in degrees, where 0 points right along the base and 180 points left. onTouchEvent turns the
 * touch point into such an angle, picks an arm on ACTION_DOWN and moves it until the gesture ends;
 * each change redraws the view and notifies the listener. getAngle and onDraw both read the same
 * arm values, so the reading and the drawing stay in step.
 */
package com.fenratro.apps.timezones.core.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A half-circle protractor with two arms from the centre of its base. A touch takes the nearer
 * arm and drags it; the angle between the arms, 0 to 180 degrees, goes to the listener.
 */
public class ProtractorView extends View {
    public interface OnAngleChangeListener {
        void onAngleChanged(int degrees);
    }

    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint armPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Angles of the two arms in degrees, each kept within 0 to 180; they start 60 apart.
     */
    private final float[] arms = {0f, 60f};
    /**
     * Index of the arm being dragged, or -1 when no gesture is active.
     */
    private int draggedArm = -1;
    private OnAngleChangeListener listener;

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray colors = context.obtainStyledAttributes(
                new int[]{android.R.attr.textColorPrimary, androidx.appcompat.R.attr.colorAccent});
        scalePaint.setColor(colors.getColor(0, Color.GRAY));
        armPaint.setColor(colors.getColor(1, Color.RED));
        colors.recycle();
        float density = getResources().getDisplayMetrics().density;
        scalePaint.setStyle(Paint.Style.STROKE);
        scalePaint.setStrokeWidth(2 * density);
        scalePaint.setTextSize(12 * density);
        armPaint.setStrokeWidth(4 * density);
        sweepPaint.setColor(armPaint.getColor());
        // Set after setColor, which would otherwise replace this alpha with the arm colour's own.
        sweepPaint.setAlpha(60);
    }

    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        this.listener = listener;
        // Reports the current angle straight away, so the listener passed here must not be null.
        listener.onAngleChanged(getAngle());
    }

    public int getAngle() {
        // Both arms lie within 0 to 180, so the result does too: arms at 170 and 20 give 150.
        return Math.round(Math.abs(arms[0] - arms[1]));
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        // The base of the half-circle sits on the bottom padding edge.
        return getHeight() - getPaddingBottom();
    }

    private float radius() {
        // The largest radius that fits both the half-width and the height above the base.
        return Math.min(getWidth() / 2f - getPaddingLeft(), centerY() - getPaddingTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = centerX(), cy = centerY(), r = radius();
        bounds.set(cx - r, cy - r, cx + r, cy + r);
        float low = Math.min(arms[0], arms[1]);
        // Canvas angles run clockwise from the right, so the value is negated: arms at 0 and 60
        // give a start of -60 and a 60-degree sweep, which fills the wedge between them.
        canvas.drawArc(bounds, -low - getAngle(), getAngle(), true, sweepPaint);
        canvas.drawArc(bounds, 180, 180, true, scalePaint);
        for (int degrees = 0; degrees <= 180; degrees += 10) {
            double a = Math.toRadians(degrees);
            // Ticks at multiples of 30 start further in, so they are drawn longer.
            float tick = degrees % 30 == 0 ? 0.88f : 0.94f;
            canvas.drawLine(cx + (float) Math.cos(a) * r * tick, cy - (float) Math.sin(a) * r * tick,
                    cx + (float) Math.cos(a) * r, cy - (float) Math.sin(a) * r, scalePaint);
        }
        for (float arm : arms) {
            double a = Math.toRadians(arm);
            canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r, cy - (float) Math.sin(a) * r, armPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen y grows downward, so it is flipped to get the usual counterclockwise angle
        // measured from the centre of the base.
        float degrees = (float) Math.toDegrees(Math.atan2(centerY() - event.getY(), event.getX() - centerX()));
        // Below the base: the nearer end of the scale.
        if (degrees < 0) {
            degrees = degrees < -90 ? 180 : 0;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On a tie, the first arm is taken.
                draggedArm = Math.abs(degrees - arms[0]) <= Math.abs(degrees - arms[1]) ? 0 : 1;
                // fall through: the touched point moves the arm at once
            case MotionEvent.ACTION_MOVE:
                // A move with no ACTION_DOWN before it leaves draggedArm at -1 and changes
                // nothing.
                if (draggedArm >= 0) {
                    arms[draggedArm] = degrees;
                    invalidate();
                    if (listener != null) {
                        listener.onAngleChanged(getAngle());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedArm = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
