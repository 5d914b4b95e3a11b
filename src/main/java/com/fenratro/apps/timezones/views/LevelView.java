/*
 * Receives a LevelEvent and three readings through update, stores them and asks for a redraw.
 * onDraw then draws the vial, places the bubble by scaling the readings with clamp, colours it by
 * the controller's threshold and prints the readings underneath.
 */
package com.fenratro.apps.timezones.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenratro.apps.timezones.core.tools.LevelActivity;

import java.util.Locale;

import level.LevelEvent;

/**
 * Draws the level: lying flat, a round vial whose bubble moves with both tilts; upright, a tube whose
 * bubble moves with the turn from the edge. The bubble is green while the reading is level.
 */
public class LevelView extends View {

    /** Degrees of tilt that move the bubble to the vial's rim. */
    private static final float RANGE_DEGREES = 20f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the first update, which keeps onDraw from drawing anything.
     */
    private LevelEvent event;
    private float x, y, z;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(LevelEvent event, float x, float y, float z) {
        this.event = event;
        this.x = x;
        this.y = y;
        this.z = z;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (event == null) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Sizes follow the view: the radius is 80% of the shorter half, the bubble a sixth of
        // that, and travel keeps the bubble inside the rim.
        float radius = Math.min(cx, cy) * 0.8f;
        float bubble = radius / 6;
        float travel = radius - bubble;
        float dx, dy;
        String text;
        // Set again on every draw, because the previous draw leaves the shared paint in fill style
        // with the text colour.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GRAY);
        if (event == LevelEvent.FLAT) {
            canvas.drawCircle(cx, cy, radius, paint);
            dx = clamp(y) * travel;
            // Negated because screen y grows downward.
            dy = -clamp(x) * travel;
            text = String.format(Locale.getDefault(), "%.1f° / %.1f°", x, y);
        } else {
            canvas.drawRect(cx - radius, cy - bubble, cx + radius, cy + bubble, paint);
            dx = clamp(LevelEvent.edgeDeviation(z)) * travel;
            dy = 0;
            text = String.format(Locale.getDefault(), "%.1f°", LevelEvent.edgeDeviation(z));
        }
        canvas.drawCircle(cx, cy, bubble + 4, paint);
        boolean level = event.isWithinThreshold(x, y, z, LevelActivity.getController().getThreshold());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(level ? Color.rgb(46, 160, 67) : Color.rgb(230, 145, 30));
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(bubble);
        canvas.drawText(text, cx, cy + radius + bubble * 1.5f, paint);
    }

    private static float clamp(float degrees) {
        // Scales the tilt to -1..1, with the rim at RANGE_DEGREES: 5 degrees gives 0.25 of the
        // travel, and 30 degrees stops at 1.
        return Math.max(-1, Math.min(1, degrees / RANGE_DEGREES));
    }
}
