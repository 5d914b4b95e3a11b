/*
 * Tests the binary calculator by entering two binary strings, clicking an operation button, and
 * reading the binary and decimal results together. Invalid digits, an empty field and a zero
 * divisor are refused with a toast and leave the previous result on screen.
 */
package com.fenratro.apps.timezones.core.calculations;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import app.resources.ResourceIds;
import app.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BinaryCalculatorActivityTest {
    /**
     * Each test assigns this before calling calculate, which reads its views.
     */
    private BinaryCalculatorActivity activity;

    /** Enters the two numbers, clicks the operation and gives "binary|decimal" as shown. */
    private String calculate(String first, String second, int operation) {
        ((EditText) activity.findViewById(ViewIds.binaryFirstInput)).setText(first);
        ((EditText) activity.findViewById(ViewIds.binarySecondInput)).setText(second);
        activity.findViewById(operation).performClick();
        // The two result texts are joined with "|", so one string comparison checks both views at
        // once.
        return ((TextView) activity.findViewById(ViewIds.binaryResult)).getText() + "|"
                + ((TextView) activity.findViewById(ViewIds.decimalResult)).getText();
    }

    @Test
    public void fourOperationsInBinaryAndDecimal() {
        activity = Robolectric.buildActivity(BinaryCalculatorActivity.class).setup().get();
        assertEquals(activity.getString(ResourceIds.binary_calculator),
                activity.getSupportActionBar().getTitle().toString());

        assertEquals("Binary: 1101|Decimal: 13", calculate("1010", "11", ViewIds.binaryAdd));
        assertEquals("Binary: 111|Decimal: 7", calculate("1010", "11", ViewIds.binarySubtract));
        // 11 − 1010 is 3 − 10 = −7, and the binary form keeps the minus sign.
        assertEquals("Binary: -111|Decimal: -7", calculate("11", "1010", ViewIds.binarySubtract));
        assertEquals("Binary: 11110|Decimal: 30", calculate("1010", "11", ViewIds.binaryMultiply));
        // 1010 / 11 is 10 / 3 = 3, with the remainder dropped, shown as 11.
        assertEquals("Binary: 11|Decimal: 3", calculate("1010", "11", ViewIds.binaryDivide));
    }

    @Test
    public void invalidDigitsEmptyInputAndZeroDivisorAreRefused() {
        activity = Robolectric.buildActivity(BinaryCalculatorActivity.class).setup().get();
        // A valid result is taken first, so the refused inputs can be shown to leave it unchanged.
        String shown = calculate("101", "1", ViewIds.binaryAdd);
        String invalid = activity.getString(ResourceIds.binaryInvalidInput);

        // "102" contains a digit that is not binary.
        assertEquals(shown, calculate("102", "1", ViewIds.binaryAdd));
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes sure the next check sees the toast raised by the empty input,
        // not the one already shown.
        ShadowToast.reset();
        assertEquals(shown, calculate("101", "", ViewIds.binaryMultiply));
        assertEquals(invalid, ShadowToast.getTextOfLatestToast());
        // No reset comes before this; the latest toast must be the divide-by-zero message, and the
        // earlier result stays.
        assertEquals(shown, calculate("101", "0", ViewIds.binaryDivide));
        assertEquals(activity.getString(ResourceIds.binaryDivideByZero), ShadowToast.getTextOfLatestToast());
    }
}
