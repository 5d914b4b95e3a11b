/*
 * Tests the time zone converter under Robolectric. They set a date and time through the platform
 * picker dialogs and choose a source and a target zone through a searchable dialog. Then they read
 * the converted time, weekday, date and offset from the detail card. Every helper idles the main
 * looper after a click, so posted work and new dialogs exist before the next step. The cases cover
 * crossing the date line to a half-hour zone, the swap button, sharing, the 24-hour preference,
 * search matching country names, and a card that stays hidden with only one zone.
 */
package com.fenratro.apps.timezones.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.PreferenceHelper;
import app.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZoneConverterActivityTest {

    private static String text(ZoneConverterActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs anything the click posted, so dialogs are showing and text is
     * updated before the caller reads it.
     */
    private static void click(ZoneConverterActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the zone picker from the row, searches and taps the row of the city. */
    private static void pickZone(ZoneConverterActivity a, int row, String query, String city) {
        click(a, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.et_search)).setText(query);
        // Typing into the search field filters the list. Idling lets the RecyclerView lay out the
        // filtered rows before they are scanned.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(ViewIds.rv_time_zones);
        View hit = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (city.equals(((TextView) item.findViewById(ViewIds.cityText)).getText().toString())) {
                hit = item;
            }
        }
        hit.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * The date is always 15 Jan 2025, because DatePickerDialog months count from 0. Only the hour
     * and minute vary, and both dialogs are confirmed with their positive buttons.
     */
    private static void setDateAndTime(ZoneConverterActivity a, int hour, int minute) {
        click(a, ViewIds.cardDetailLayout1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2025, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(a, ViewIds.cardDetailLayout2);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void convertsAcrossTheDateLineToAHalfHourZoneSwapsAndShares() {
        ZoneConverterActivity a = Robolectric.buildActivity(ZoneConverterActivity.class).setup().get();
        // The result card stays hidden until both zones are chosen.
        assertEquals(View.GONE, a.findViewById(ViewIds.cardDetailCard).getVisibility());

        setDateAndTime(a, 8, 0);
        pickZone(a, ViewIds.cardDetailLayout3, "kolk", "Kolkata");
        pickZone(a, ViewIds.cardDetailLayout4, "pago", "Pago Pago");

        assertEquals("15-Jan-2025", text(a, ViewIds.cardDetailLabel1));
        assertEquals("08:00 AM", text(a, ViewIds.cardDetailLabel2));
        assertEquals("Kolkata, India", text(a, ViewIds.cardDetailLabel3));
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.cardDetailCard).getVisibility());
        // 08:00 at UTC+5:30 is 15:30 the day before at UTC-11.
        assertEquals("03:30 PM", text(a, ViewIds.cardDetailLabel5));
        assertEquals("Tuesday", text(a, ViewIds.cardDetailLabel6));
        assertEquals("14-Jan-2025", text(a, ViewIds.cardDetailLabel7));
        // The offset is 5.5 − (−11) = 16.5 hours, shown with one decimal.
        assertEquals("16.5 h behind Kolkata", text(a, ViewIds.cardDetailLabel8));

        // cardDetailBtnBack swaps the zones while the entered 08:00 on 15 Jan stays. 08:00 at
        // UTC−11 is 19:00 UTC, which is 00:30 on Thursday 16 Jan at UTC+5:30.
        click(a, ViewIds.cardDetailBtnBack);
        assertEquals("Pago Pago, Samoa (American)", text(a, ViewIds.cardDetailLabel3));
        assertEquals("Kolkata, India", text(a, ViewIds.cardDetailLabel4));
        assertEquals("12:30 AM", text(a, ViewIds.cardDetailLabel5));
        assertEquals("Thursday", text(a, ViewIds.cardDetailLabel6));
        assertEquals("16-Jan-2025", text(a, ViewIds.cardDetailLabel7));
        assertEquals("16.5 h ahead of Pago Pago", text(a, ViewIds.cardDetailLabel8));

        // The share icon starts an ACTION_CHOOSER wrapping a text/plain intent. The message puts
        // two spaces between time and date, and startsWith allows more text after it.
        click(a, ViewIds.cardDetailIcon);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        String message = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.startsWith("When it's 08:00 AM  15-Jan-2025 in Pago Pago, Samoa (American)"
                + "\n\nIt will be 12:30 AM  16-Jan-2025 in Kolkata, India"));
    }

    @Test
    public void twentyFourHourClockShowsMidnightAsZeroHourAndWholeHoursWithoutDecimals() {
        // The preference is written before the activity is built, so the activity reads it as it
        // is set up.
        PreferenceHelper.putBooleanPref(org.robolectric.RuntimeEnvironment.getApplication(),
                "IS_24HOUR_FORMAT", true);
        ZoneConverterActivity a = Robolectric.buildActivity(ZoneConverterActivity.class).setup().get();
        setDateAndTime(a, 0, 30);
        pickZone(a, ViewIds.cardDetailLayout3, "kiriti", "Kiritimati");
        pickZone(a, ViewIds.cardDetailLayout4, "honol", "Honolulu");

        assertEquals("00:30", text(a, ViewIds.cardDetailLabel2));
        // UTC+14 and UTC-10 read the same clock a day apart.
        assertEquals("00:30", text(a, ViewIds.cardDetailLabel5));
        assertEquals("Tuesday", text(a, ViewIds.cardDetailLabel6));
        assertEquals("14-Jan-2025", text(a, ViewIds.cardDetailLabel7));
        // 14 − (−10) = 24, and a whole number of hours is shown without a ".0".
        assertEquals("24 h behind Kiritimati", text(a, ViewIds.cardDetailLabel8));
    }

    @Test
    public void pickerStartsEmptySearchesCityAndCountryAndNothingConvertsWithOneZone() {
        ZoneConverterActivity a = Robolectric.buildActivity(ZoneConverterActivity.class).setup().get();
        click(a, ViewIds.cardDetailLayout3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(ViewIds.rv_time_zones);
        // Before any query, the picker list is empty.
        assertEquals(0, list.getAdapter().getItemCount());

        ((EditText) dialog.findViewById(ViewIds.et_search)).setText("NEW ZEALAND");
        shadowOf(getMainLooper()).idle();
        // The upper-case query "NEW ZEALAND" still matches on the country name and yields three
        // zones. Row 0 shows the country in its stored case.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView country = list.getChildAt(0).findViewById(ViewIds.countryText);
        assertEquals("New Zealand", country.getText().toString());

        // Closing the picker with iv_close picks nothing, so the source row stays empty.
        dialog.findViewById(ViewIds.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", text(a, ViewIds.cardDetailLabel3));

        pickZone(a, ViewIds.cardDetailLayout3, "paris", "Paris");
        click(a, ViewIds.cardDetailBtnBack);
        assertEquals("Paris, France", text(a, ViewIds.cardDetailLabel3));
        // With only one zone chosen, the card stays hidden even after the swap button.
        assertEquals(View.GONE, a.findViewById(ViewIds.cardDetailCard).getVisibility());
    }
}
