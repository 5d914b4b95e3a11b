/*
 * Robolectric test of adding a city through search. Picking a city that is not yet saved appends
 * it and closes the screen. Picking a city that is already saved keeps the screen open and shows a
 * toast. The second half depends on the list state written by the first pick.
 */
package com.fenratro.apps.timezones.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.PreferenceHelper;
import app.resources.R;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Builds a new SearchActivity, sets the query, then idles the looper so the filtering started
     * by the text change finishes before results are read.
     */
    private SearchActivity search(String text) {
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) s.findViewById(ViewIds.search_text_input)).setText(text);
        shadowOf(getMainLooper()).idle();
        return s;
    }

    /**
     * Clicks each result whose city equals the name exactly. It uses getChildAt(i), so the match
     * must be among the rows already laid out.
     */
    private void pick(SearchActivity s, String city) {
        ListView results = s.findViewById(android.R.id.list);
        for (int i = 0; i < results.getCount(); i++) {
            if (((SimpleClockAdapter) results.getAdapter()).getItem(i).getCity().equals(city)) {
                results.performItemClick(results.getChildAt(i), i, i);
            }
        }
    }

    @Test
    public void typedCityIsAddedOnce_anAddedCityIsRefused() {
        MainActivity main = MainActivityTest.launch(null);
        main.openSearch();
        // Keeps the search request so a result can later be delivered back to main.
        Intent request = shadowOf(main).getNextStartedActivity();

        // The upper-case query still puts London first, so matching ignores case.
        SearchActivity s = search("LOND");
        ListView results = s.findViewById(android.R.id.list);
        assertTrue(results.getCount() > 0);
        assertEquals("London", MainActivityTest.text(results.getChildAt(0), ViewIds.timezone_name));
        pick(s, "London");
        assertTrue(s.isFinishing());
        // The new city is appended after the three defaults.
        assertEquals("New York, NY;Sydney;Paris;London;",
                PreferenceHelper.getPrefs(s).getString(MainActivity.citiesKey, null));
        // The home list shows 4 rows even after RESULT_CANCELED, so home picks up the saved list
        // when it regains focus.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(4, MainActivityTest.list(main).getCount());

        SearchActivity again = search("syd");
        pick(again, "Sydney");
        assertFalse(again.isFinishing());
        assertEquals(again.getString(R.string.city_already_added), ShadowToast.getTextOfLatestToast());
        // The count stays at 4, so the duplicate was not added.
        assertEquals(4, MainActivity.cityAdapter.getCount());
    }
}
