/*
 * Measures the text with a copy of the view's paint and lowers the size one pixel at a time from
 * the layout size. It stops when the text fits the width inside the padding, or when a third of
 * the layout size is reached. The text is refitted on every text change and every size change.
 */
package com.fenratro.apps.timezones.views;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text, down to a third of the size set in the layout, until the
 * text fits its width on one line.
 */
public class AutofitTextView extends TextView {

    private final float maxTextSize;

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned after the super constructor, so any refit during construction still sees zero
        // here and returns early.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout the width is zero, and refit returns without changing the size.
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refit(w);
    }

    private void refit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        // A copy, so the trial sizes do not change the view's own paint.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Starting from 48 px, for example, the loop stops at 16 px at the latest.
        while (size > maxTextSize / 3 && paint.measureText(getText().toString()) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
