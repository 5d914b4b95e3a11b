/*
 * Tests the prayer-times screen against a local StubServer rule. A city is typed and searched, and
 * the test waits with StubServer.await until the result or error layout becomes visible, since the
 * lookup finishes after the click returns. It then checks the city and country header, one row per
 * day of the current month with six times each, and that a new launch prefills the last searched
 * city.
 */
package com.fenratro.apps.timezones.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesActivityTest {
    @Rule
    public StubServer server = new StubServer();

    /**
     * Builds the screen, types the city and presses search. It returns without waiting for any
     * result.
     */
    private static PrayerTimesActivity search(String city) {
        PrayerTimesActivity activity = Robolectric.buildActivity(PrayerTimesActivity.class).setup().get();
        ((EditText) activity.findViewById(ViewIds.search_input)).setText(city);
        activity.findViewById(ViewIds.action_button).performClick();
        return activity;
    }

    @Test
    public void listsTheMonthsTimesAndKeepsTheCity() throws Exception {
        PrayerTimesActivity activity = search("Mecca");
        StubServer.await(() -> activity.findViewById(ViewIds.second_layout).getVisibility() == View.VISIBLE);
        assertEquals("City: Mecca    Country: Saudi Arabia", ((TextView) activity.findViewById(ViewIds.empty_text)).getText().toString());
        // The month is taken in the Asia/Riyadh zone. The list must hold one row per day, and the
        // first row is dated year-month-1 without zero padding.
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Riyadh"));
        RecyclerView list = activity.findViewById(ViewIds.recycler_view);
        assertEquals(today.lengthOfMonth(), list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-1", ((TextView) first.findViewById(ViewIds.prayerDate)).getText().toString());
        for (int id : new int[]{ViewIds.fajrTimeView, ViewIds.shurooqTimeView, ViewIds.dhuhrTimeView, ViewIds.asrTimeView, ViewIds.maghribTimeView, ViewIds.ishaTimeView}) {
            // Each of the six times must look like "5:07 am": a one- or two-digit hour, two-digit
            // minutes and lower-case am or pm.
            assertTrue(((TextView) first.findViewById(id)).getText().toString().matches("\\d{1,2}:\\d\\d [ap]m"));
        }

        // A freshly built screen must start with the last searched city already filled in.
        PrayerTimesActivity again = Robolectric.buildActivity(PrayerTimesActivity.class).setup().get();
        assertEquals("Mecca", ((EditText) again.findViewById(ViewIds.search_input)).getText().toString());
    }

    @Test
    public void emptyOrUnknownCityIsRefused() throws Exception {
        // An empty city is refused with a toast, and the progress view stays gone.
        PrayerTimesActivity empty = search("");
        assertEquals("Enter a city name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, empty.findViewById(ViewIds.progress).getVisibility());

        // An unknown city ends with the first layout shown and both the results and the progress
        // view gone.
        PrayerTimesActivity unknown = search("Atlantis");
        StubServer.await(() -> unknown.findViewById(ViewIds.first_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unknown.findViewById(ViewIds.second_layout).getVisibility());
        assertEquals(View.GONE, unknown.findViewById(ViewIds.progress).getVisibility());
    }
}
