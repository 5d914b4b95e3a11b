package com.fenratro.apps.timezones.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** H1: the splash's progress bar climbs, then it hands over to the home screen's three clocks. */
    @Test
    public void launchShowsProgressThenTheDefaultCities() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ProgressBar bar = splash.findViewById(ViewIds.progressbar);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(bar.getProgress() > 0);
        assertTrue(bar.getProgress() < 100);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        ListView list = home.get().findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        assertEquals(3, list.getCount());
        String[] cities = {"New York, NY", "Sydney", "Paris"};
        for (int i = 0; i < cities.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(cities[i], text(row, ViewIds.timezone_name));
            assertTrue(text(row, ViewIds.time).matches("\\d{1,2}:\\d{2}"));
            assertTrue(text(row, ViewIds.is_24hours_indicator).matches("AM|PM"));
            assertTrue(text(row, ViewIds.date).length() > 0);
            assertTrue(text(row, ViewIds.timezone_country).length() > 0);
        }
        assertNotNull(home.get().findViewById(ViewIds.navigation_view));
        assertNotNull(shadowOf(home.get()).getOptionsMenu().findItem(ViewIds.item_search));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
