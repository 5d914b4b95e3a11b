// Stand-in for MPAndroidChart's ComponentBase (not served here), with the members under the names the
// app calls: g enabled, h text colour, i text size.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
    public float textSize = 10f;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void h(int color) {
        textColor = color;
    }

    public void i(float size) {
        textSize = size;
    }
}
