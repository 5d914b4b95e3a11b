/*
 * Tests the currency converter under Robolectric against a StubServer that serves fixed rates. The
 * activity is built and polled until its content layout shows. The tests then type amounts, pick a
 * currency through a searchable dialog, swap, and share through the options menu. A second
 * activity must restore the last currencies and amount. A stopped server must show the error row,
 * and the convert button loads again once the server is back.
 */
package com.fenratro.apps.timezones.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import network.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rates come from stubs/webstub/rates.csv: 1 EUR = 1.0825 USD = 161.95 JPY. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterActivityTest {
    @Rule
    public StubServer server = new StubServer();

    /**
     * Waits for the content layout, because the rates load asynchronously and nothing can be
     * converted before they arrive.
     */
    private static CurrencyConverterActivity open() throws Exception {
        CurrencyConverterActivity activity = Robolectric.buildActivity(CurrencyConverterActivity.class).setup().get();
        StubServer.await(() -> activity.findViewById(ViewIds.contentLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(CurrencyConverterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void convertsPicksSwapsSharesAndKeepsTheChoices() throws Exception {
        CurrencyConverterActivity activity = open();
        assertEquals("USD", text(activity, ViewIds.fromCode));
        assertEquals("EUR", text(activity, ViewIds.toCode));
        // The amount starts at 1.
        assertEquals("1", text(activity, ViewIds.search_input));
        ((EditText) activity.findViewById(ViewIds.search_input)).setText("1000");
        // 1000 / 1.0825 = 923.787…, shown as 923.79. The rate 1 / 1.0825 = 0.9237875289 is shown
        // without its leading zero.
        assertEquals("923.79", text(activity, ViewIds.timeText));
        assertEquals("ER ( USD - EUR ) :  .9237875289", text(activity, ViewIds.rateText));

        activity.findViewById(ViewIds.toButton).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(ViewIds.et_search)).setText("yen");
        RecyclerView list = picker.findViewById(ViewIds.rv_currencies);
        // Setting "yen" filters the list, and idling lets it update before the count is read; only
        // one currency matches.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicking the row at position 0 closes the picker and converts again with the new target.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(picker.isShowing());
        assertEquals("JPY", text(activity, ViewIds.toCode));
        // 1000 × 161.95 / 1.0825 = 149607.39.
        assertEquals("149607.39", text(activity, ViewIds.timeText));

        // The share item starts a chooser; its wrapped intent's text shows amount, code and
        // currency name on each side.
        shadowOf(activity).clickMenuItem(ViewIds.shareItem);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("1000 USD(US Dollar) = 149607.39 JPY(Japanese Yen)"));

        // A new activity restores USD, JPY and 1000, so the choices were saved.
        CurrencyConverterActivity again = open();
        assertEquals("USD", text(again, ViewIds.fromCode));
        assertEquals("JPY", text(again, ViewIds.toCode));
        assertEquals("1000", text(again, ViewIds.search_input));
        again.findViewById(ViewIds.swapButton).performClick();
        assertEquals("JPY", text(again, ViewIds.fromCode));
        // After the swap, 1000 JPY is 1000 × 1.0825 / 161.95 = 6.684… USD, shown as 6.68, at a
        // rate of 0.0066841618.
        assertEquals("6.68", text(again, ViewIds.timeText));
        assertEquals("ER ( JPY - USD ) :  .0066841618", text(again, ViewIds.rateText));
    }

    @Test
    public void noRatesShowTheErrorRowAndRetryLoads() throws Exception {
        // The server is stopped before the activity is built, so the first load fails and the
        // error row appears.
        server.stop();
        CurrencyConverterActivity activity = Robolectric.buildActivity(CurrencyConverterActivity.class).setup().get();
        StubServer.await(() -> activity.findViewById(ViewIds.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(ViewIds.contentLayout).getVisibility());
        server.restart();
        // After the restart, convertButton loads the rates again. The default amount of 1 then
        // gives 1 / 1.0825 ≈ 0.92.
        activity.findViewById(ViewIds.convertButton).performClick();
        StubServer.await(() -> activity.findViewById(ViewIds.contentLayout).getVisibility() == View.VISIBLE);
        assertEquals("0.92", text(activity, ViewIds.timeText));
    }
}
