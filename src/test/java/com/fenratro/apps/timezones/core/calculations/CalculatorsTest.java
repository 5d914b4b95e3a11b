/*
 * Runs the smaller calculator screens under Robolectric. They type values into fields, choose
 * spinner positions, click a button and compare the shown result text. The click and select
 * helpers idle the main looper, so work the views post has run before the result is read. The
 * covered screens are permutations, decimal to fraction, proportion, date difference (result in an
 * AlertDialog), mileage with its saved imperial switch, unit price, aspect ratio with its checks,
 * and a percentage screen that updates as you type.
 */
package com.fenratro.apps.timezones.core.calculations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppUtils;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, lets posted work run, and returns the text of the result view.
     */
    private static String click(Activity a, int button, int result) {
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text(a, result);
    }

    /**
     * Idling after setSelection lets the spinner's selection listener run before the fields are
     * filled.
     */
    private static void select(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void permutationShowsNprAndNcr() {
        Activity a = Robolectric.buildActivity(PermutationCalculatorActivity.class).setup().get();
        type(a, ViewIds.first_input, "5");
        type(a, ViewIds.third_input, "2");
        // For n = 5 and r = 2, nPr = 5 × 4 = 20 and nCr = 20 / 2! = 10.
        assertEquals("Permutations (nPr): 20\nCombinations (nCr): 10",
                click(a, ViewIds.actionButton, ViewIds.footerLabel));
        type(a, ViewIds.first_input, "2");
        type(a, ViewIds.third_input, "5");
        // When r is larger than n, both counts come out as 0.
        assertEquals("Permutations (nPr): 0\nCombinations (nCr): 0",
                click(a, ViewIds.actionButton, ViewIds.footerLabel));
    }

    @Test
    public void decimalToFraction() {
        Activity a = Robolectric.buildActivity(DecimalToFractionActivity.class).setup().get();
        type(a, ViewIds.first_input, "0.29");
        assertEquals("Result: 29/100", click(a, ViewIds.actionButton, ViewIds.footerLabel));
        type(a, ViewIds.first_input, "0.75");
        // 75/100 divided by their common factor 25 gives 3/4.
        assertEquals("Result: 3/4", click(a, ViewIds.actionButton, ViewIds.footerLabel));
        type(a, ViewIds.first_input, "0.00012");
        // 12/100000 divided by 4 gives 3/25000.
        assertEquals("Result: 3/25000", click(a, ViewIds.actionButton, ViewIds.footerLabel));
        type(a, ViewIds.first_input, "0.1234567891");
        // Ten decimals give a denominator of 10^10, which is past the 32-bit int range. The
        // numerator 1234567891 is odd and does not end in 0 or 5, so nothing cancels.
        assertEquals("Result: 1234567891/10000000000", click(a, ViewIds.actionButton, ViewIds.footerLabel));
    }

    @Test
    public void proportionInBothArrangements() {
        Activity a = Robolectric.buildActivity(ProportionCalculatorActivity.class).setup().get();
        for (int mode = 0; mode < 2; mode++) {
            select(a, ViewIds.categorySpinnerId, mode);
            type(a, ViewIds.nameId, "2");
            type(a, ViewIds.phoneId, "3");
            type(a, ViewIds.emailId, "4");
            // The same inputs 2, 3 and 4 give 3 × 4 / 2 = 6 in the first arrangement and 2 × 3 / 4
            // = 1.5 in the second, each shown to three decimals.
            assertEquals(mode == 0 ? "6.000" : "1.500", click(a, ViewIds.submitButtonId, ViewIds.footerId));
        }
    }

    /**
     * Clicking the panel opens a DatePickerDialog; the date is set with a 0-based month and
     * confirmed with the positive button.
     */
    private static void pickDate(Activity a, int panel, int year, int month, int day) {
        a.findViewById(panel).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call builds a fresh activity, so earlier picks never carry over. The result is read
     * from the message of the latest AlertDialog.
     */
    private static String dateDifference(int[] from, int[] to) {
        DateDifferenceActivity a = Robolectric.buildActivity(DateDifferenceActivity.class).setup().get();
        assertEquals("Date difference", a.getSupportActionBar().getTitle());
        pickDate(a, ViewIds.leftPanel, from[0], from[1], from[2]);
        pickDate(a, ViewIds.rightPanel, to[0], to[1], to[2]);
        a.findViewById(ViewIds.actionButton).performClick();
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(result).getMessage().toString();
    }

    @Test
    public void dateDifferenceAcrossAMonthEnd() {
        // 20 Jan to 5 Mar 2024: one month to 20 Feb, then 9 days of the leap February and 5 of March.
        assertEquals("\n0 years, 1 months, 14 days", dateDifference(new int[]{2024, 0, 20}, new int[]{2024, 2, 5}));
        // Reversing the dates gives a message instead of a difference.
        assertEquals("The second date is before the first",
                dateDifference(new int[]{2024, 2, 5}, new int[]{2024, 0, 20}));
    }

    @Test
    @Config(qualifiers = "de")
    public void dateDifferenceInAnotherLanguage() {
        // 1 Jan 2023 to 3 Jan 2024 is 1 year and 2 days. Under the "de" qualifier, both the
        // expected text and the title checked in dateDifference match the default-locale strings.
        assertEquals("\n1 years, 0 months, 2 days", dateDifference(new int[]{2023, 0, 1}, new int[]{2024, 0, 3}));
    }

    @Test
    public void mileageInBothSystemsAndTheChoiceIsSaved() {
        Activity a = Robolectric.buildActivity(MileageCalculatorActivity.class).setup().get();
        type(a, ViewIds.efficiencyDistanceInput, "300");
        type(a, ViewIds.fuelVolumeInput, "20");
        // 300 km / 20 L = 15.0 km per litre.
        assertEquals("15.0 km/ltr", click(a, ViewIds.calculateEfficiencyButton, ViewIds.efficiencyResult));
        type(a, ViewIds.tripDistanceInput, "12.5");
        type(a, ViewIds.tripRateInput, "40");
        // 12.5 × 40 = 500.0 km.
        assertEquals("500.0 km", click(a, ViewIds.calculateDistanceButton, ViewIds.distanceResult));

        ((Switch) a.findViewById(ViewIds.imperialSwitch)).setChecked(true);
        // Checking the switch saves the imperial choice right away. It also clears the distance
        // result and changes the cost amount hint to miles.
        assertTrue(AppUtils.isImperialSystem(a));
        assertEquals("", text(a, ViewIds.distanceResult));
        assertEquals("Distance (miles)", ((EditText) a.findViewById(ViewIds.costAmountInput)).getHint().toString());
        // The trip inputs are still there, so the same 500.0 now reads in miles.
        assertEquals("500.0 mi", click(a, ViewIds.calculateDistanceButton, ViewIds.distanceResult));
        type(a, ViewIds.costAmountInput, "60");
        type(a, ViewIds.costRateInput, "1.5");
        // 60 / 1.5 = 40.0, shown in GL in imperial mode.
        assertEquals("40.0 GL", click(a, ViewIds.calculateCostButton, ViewIds.costResult));

        // A new activity starts with the switch checked from the saved choice. Unchecking it saves
        // metric again, and the same cost then reads in litres.
        Activity again = Robolectric.buildActivity(MileageCalculatorActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(ViewIds.imperialSwitch)).isChecked());
        ((Switch) again.findViewById(ViewIds.imperialSwitch)).setChecked(false);
        assertFalse(AppUtils.isImperialSystem(again));
        type(again, ViewIds.costAmountInput, "60");
        type(again, ViewIds.costRateInput, "1.5");
        assertEquals("40.0 ltr", click(again, ViewIds.calculateCostButton, ViewIds.costResult));
    }

    @Test
    public void priceBetweenTwoCountingUnits() {
        Activity a = Robolectric.buildActivity(PriceCalculatorActivity.class).setup().get();
        select(a, ViewIds.firstSpinnerId, 3);
        select(a, ViewIds.secondSpinnerId, 1);
        type(a, ViewIds.inputFieldId, "24");
        // The results fit a price of 24 per 12 items: 24 × 2 / 12 = 4 per pair, and after moving
        // the second spinner, 24 × 144 / 12 = 288 per gross.
        assertEquals("Price per pair: 4.000", click(a, ViewIds.submitButtonId, ViewIds.footerId));
        select(a, ViewIds.secondSpinnerId, 6);
        assertEquals("Price per gross: 288.000", click(a, ViewIds.submitButtonId, ViewIds.footerId));
    }

    @Test
    public void aspectRatioReducesAndFillsBothWays() {
        Activity a = Robolectric.buildActivity(AspectRatioCalculatorActivity.class).setup().get();
        // The checks run in order: empty fields first, then a zero value, then a missing width and
        // height. Each sends its own toast.
        a.findViewById(ViewIds.fillThirdInputButton).performClick();
        assertEquals("Please fill in the empty fields", ShadowToast.getTextOfLatestToast());
        type(a, ViewIds.fourth_input, "0");
        a.findViewById(ViewIds.fillThirdInputButton).performClick();
        assertEquals("Please enter a number greater than zero", ShadowToast.getTextOfLatestToast());
        type(a, ViewIds.fourth_input, "1000");
        a.findViewById(ViewIds.fillThirdInputButton).performClick();
        assertEquals("Enter a width and a height first", ShadowToast.getTextOfLatestToast());

        type(a, ViewIds.second_input, "1920");
        type(a, ViewIds.first_input, "1080");
        // The ratio updates as you type: 1920 : 1080 reduced by their common factor 120 is 16 : 9.
        assertEquals("Aspect ratio:    16 : 9", text(a, ViewIds.title_text));
        a.findViewById(ViewIds.fillThirdInputButton).performClick();
        // 1000 × 9 / 16 = 562.5, shown as 562 with the fraction dropped.
        assertEquals("562", text(a, ViewIds.third_input));
        type(a, ViewIds.third_input, "900");
        a.findViewById(ViewIds.fillFourthInputButton).performClick();
        // 900 × 16 / 9 = 1600.
        assertEquals("1600", text(a, ViewIds.fourth_input));
        type(a, ViewIds.second_input, "3000000000");
        // 3000000000 is past the 32-bit int limit of 2147483647, and the ratio then shows dashes.
        assertEquals("Aspect ratio:    -- : --", text(a, ViewIds.title_text));
    }

    @Test
    public void percentageShowsThreeResultsAsYouType() {
        Activity a = Robolectric.buildActivity(PercentageCalculatorActivity.class).setup().get();
        type(a, ViewIds.edit_first_input, "20");
        assertEquals("Enter a percentage and a value", text(a, ViewIds.message_text));
        type(a, ViewIds.edit_second_input, "50");
        // 20% of 50 = 10, 20 / 50 = 40%, and (50 − 20) / 20 = 150%. All three appear as soon as
        // both fields hold numbers.
        assertEquals("20% of 50 = 10\n20 is 40% of 50\nPercentage Change from 20 to 50 is 150%",
                text(a, ViewIds.message_text));
        // Clicking submit puts back the prompt text.
        assertEquals("Enter a percentage and a value", click(a, ViewIds.submit_button, ViewIds.message_text));
        type(a, ViewIds.edit_first_input, ".");
        type(a, ViewIds.edit_second_input, "50");
        // A lone "." is not read as a number, so the prompt shows again.
        assertEquals("Enter a percentage and a value", text(a, ViewIds.message_text));
    }
}
