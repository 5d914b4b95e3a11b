/*
 * Tests the precious-metals price screen against a local StubServer rule. The screen loads on
 * start, and each test waits with StubServer.await until a layout becomes visible. It lists five
 * metals in three rows each (ounce, gram, tola), and the gram and tola prices are derived from the
 * ounce price. When the server is down, the error layout shows, and the retry button loads the
 * list once the server is back.
 */
package com.fenratro.apps.timezones.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import network.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;

@RunWith(RobolectricTestRunner.class)
public class PreciousMetalsActivityTest {
    @Rule
    public StubServer server = new StubServer();

    /**
     * Returns the title, bid and ask texts of the row at the given position. The row must already
     * have a laid-out view holder.
     */
    private static String[] row(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return new String[]{((TextView) item.findViewById(ViewIds.metalTitleView)).getText().toString(),
                ((TextView) item.findViewById(ViewIds.bidView)).getText().toString(),
                ((TextView) item.findViewById(ViewIds.askView)).getText().toString()};
    }

    @Test
    public void listsEachMetalPerOunceGramAndTola() throws Exception {
        PreciousMetalsActivity activity = Robolectric.buildActivity(PreciousMetalsActivity.class).setup().get();
        StubServer.await(() -> activity.findViewById(ViewIds.second_list_layout).getVisibility() == View.VISIBLE);
        RecyclerView list = activity.findViewById(ViewIds.item_list);
        // 5 metals times 3 units gives 15 rows. Within a metal they come in the order ounce, gram,
        // tola, so silver starts at position 3.
        assertEquals(5 * 3, list.getAdapter().getItemCount());

        String[] ounce = row(list, 0), gram = row(list, 1), tola = row(list, 2);
        assertEquals("Gold\n(Ounce)", ounce[0]);
        assertTrue(ounce[1], ounce[1].matches("\\d+\\.\\d\\d USD"));
        // The gram and tola prices are checked against the ounce price parsed back from its
        // two-decimal text: ounce / 31.1034807 and ounce × 0.375, each with three decimals. For
        // example, a bid of 2000.00 gives 64.301 and 750.000.
        double bid = Double.parseDouble(ounce[1].replace(" USD", ""));
        double ask = Double.parseDouble(ounce[2].replace(" USD", ""));
        DecimalFormat format = new DecimalFormat("0.000");
        assertEquals("Gold\n(Gram)", gram[0]);
        assertEquals(format.format(bid / 31.1034807) + " USD", gram[1]);
        assertEquals(format.format(ask / 31.1034807) + " USD", gram[2]);
        assertEquals("Gold\n(Tola)", tola[0]);
        assertEquals(format.format(bid * 0.375) + " USD", tola[1]);
        assertEquals(format.format(ask * 0.375) + " USD", tola[2]);
        assertEquals("Silver\n(Ounce)", row(list, 3)[0]);
    }

    @Test
    public void noPageShowsTheErrorAndRetryLoads() throws Exception {
        // With the server stopped before launch, the first load fails and the error layout
        // appears. After a restart, the retry button must bring the list up and hide the error
        // layout.
        server.stop();
        PreciousMetalsActivity activity = Robolectric.buildActivity(PreciousMetalsActivity.class).setup().get();
        StubServer.await(() -> activity.findViewById(ViewIds.first_layout).getVisibility() == View.VISIBLE);
        server.restart();
        activity.findViewById(ViewIds.image_button).performClick();
        StubServer.await(() -> activity.findViewById(ViewIds.second_list_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(ViewIds.first_layout).getVisibility());
    }
}
