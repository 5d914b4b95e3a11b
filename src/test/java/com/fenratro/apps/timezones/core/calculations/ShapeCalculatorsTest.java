/*
 * Checks the area, surface area, perimeter and volume screens. Each picks a shape on the spinner,
 * fills up to three fields in screen order, clicks Calculate and compares the footer text, which
 * shows three decimals.
 */
package com.fenratro.apps.timezones.core.calculations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ShapeCalculatorsTest {

    /** Picks a spinner shape, types the values into the fields in their on-screen order, taps Calculate. */
    static String calc(Activity a, int shape, String... values) {
        Spinner spinner = a.findViewById(ViewIds.firstSpinnerId);
        spinner.setSelection(shape);
        shadowOf(Looper.getMainLooper()).idle();
        // Values go into first, third and second input in that order. Fields not given a value
        // keep whatever an earlier shape left in them.
        int[] ids = {ViewIds.first_input, ViewIds.third_input, ViewIds.second_input};
        for (int i = 0; i < values.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        a.findViewById(ViewIds.actionButton).performClick();
        return ((TextView) a.findViewById(ViewIds.footerLabel)).getText().toString();
    }

    @Test
    public void areaOfEachShape() {
        AreaCalculatorActivity a = Robolectric.buildActivity(AreaCalculatorActivity.class).setup().get();
        assertEquals("Area calculator", a.getSupportActionBar().getTitle());
        // π × 7² = 153.938.
        assertEquals("Area: 153.938", calc(a, 0, "7"));
        // Heron's rule for sides 3, 4, 5: s = 6, and √(6 × 3 × 2 × 1) = 6.
        assertEquals("Area: 6.000", calc(a, 1, "3", "4", "5"));
        assertEquals("Area: 6.000", calc(a, 2, "4", "3"));
        // (3 + 5) / 2 × 2 = 8.
        assertEquals("Area: 8.000", calc(a, 3, "3", "5", "2"));
        assertEquals("Area: 12.000", calc(a, 4, "3", "4"));
    }

    @Test
    public void surfaceAreaOfEachShape() {
        Activity a = Robolectric.buildActivity(SurfaceAreaCalculatorActivity.class).setup().get();
        // 4π × 1² = 12.566, and 2π × 1 × (1 + 2) = 18.850 for the next shape.
        assertEquals("Surface area: 12.566", calc(a, 0, "1"));
        assertEquals("Surface area: 18.850", calc(a, 1, "1", "2"));
        assertEquals("Surface area: 24.000", calc(a, 2, "2"));
        // 6 × 2² = 24 above; here 2 × (1×2 + 2×3 + 1×3) = 22.
        assertEquals("Surface area: 22.000", calc(a, 3, "1", "2", "3"));
    }

    @Test
    public void perimeterOfEachShape() {
        Activity a = Robolectric.buildActivity(PerimeterCalculatorActivity.class).setup().get();
        // 2π × 7 = 43.982.
        assertEquals("Result: 43.982", calc(a, 0, "7"));
        // Legs 3 and 4 give a hypotenuse of 5, and 3 + 4 + 5 = 12; the next shape gives 2 × (3 +
        // 4) = 14.
        assertEquals("Result: 12.000", calc(a, 1, "3", "4"));
        assertEquals("Result: 14.000", calc(a, 2, "3", "4"));
        assertEquals("Result: 20.000", calc(a, 3, "5"));
    }

    @Test
    public void volumeOfEachShape() {
        Activity a = Robolectric.buildActivity(VolumeCalculatorActivity.class).setup().get();
        // π × 1² × 7 = 7π ≈ 21.991, and the next shape gives 21π ≈ 65.973.
        assertEquals("Volume: 21.991", calc(a, 0, "1", "7"));
        assertEquals("Volume: 65.973", calc(a, 1, "3", "7"));
        assertEquals("Volume: 21.991", calc(a, 2, "2", "2", "7"));
        // 2 × 3 × 4 / 2 = 12, and the last shape gives 2 × 3 × 4 = 24.
        assertEquals("Volume: 12.000", calc(a, 3, "2", "3", "4"));
        assertEquals("Volume: 24.000", calc(a, 4, "2", "3", "4"));
    }
}
