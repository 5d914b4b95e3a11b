/*
 * Robolectric tests of the splash screen's timed progress bar and its hand-off to home. The first
 * advances the main looper clock partway and then past the end, starts home from the emitted
 * intent, and checks the three default clock rows and their ticking. The second destroys the
 * splash midway and checks that nothing is started. Both set the animator duration scale to zero,
 * and the @After method restores it.
 */
package com.fenratro.apps.timezones.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void restoreAnimations() {
        // The duration scale is static and process-wide, so resetting it to 1 keeps later tests on
        // normal animation timing.
        ValueAnimator.setDurationScale(1f);
    }

    /** H1: the splash's progress bar climbs, then it hands over to the home screen's three clocks. */
    @Test
    public void launchShowsProgressThenTheDefaultCities() {
        // Animation frames would move Robolectric's clock on their own and end the splash at once.
        ValueAnimator.setDurationScale(0f);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ProgressBar bar = splash.findViewById(ViewIds.progressbar);
        // After 1 second the bar is strictly between 0 and 100 and nothing has started, so the
        // splash lasts longer than 1 second.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 100);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Another 5 seconds, 6 seconds in total, fills the bar and triggers the start of home.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(100, bar.getProgress());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Home is built from the splash's own intent, so it starts the way the splash launched it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView list = home.findViewById(android.R.id.list);
        // Lays out the rows so getChildAt returns views.
        shadowOf(list).populateItems();
        String[] cities = {"New York, NY", "Sydney", "Paris"};
        assertEquals(cities.length, list.getCount());
        for (int i = 0; i < cities.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(cities[i], text(row, ViewIds.timezone_name));
            assertTrue(text(row, ViewIds.timezone_country).length() > 0);
            // The time reads as h:mm together with an AM or PM indicator, which is the default
            // 12-hour format.
            assertTrue(text(row, ViewIds.time).matches("\\d{1,2}:\\d{2}"));
            assertTrue(text(row, ViewIds.is_24hours_indicator).matches("AM|PM"));
            assertTrue(text(row, ViewIds.date).length() > 0);
        }
        // Live clocks: each clock redraws its time on its next tick.
        TextView time = list.getChildAt(0).findViewById(ViewIds.time);
        // The time is blanked before idling, so the pattern match can only pass if the clock
        // rewrote it on its own.
        time.setText("");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(time.getText().toString().matches("\\d{1,2}:\\d{2}"));
        assertNotNull(home.findViewById(ViewIds.navigation_view));
        assertNotNull(MainActivityTest.optionsMenu(home).findItem(ViewIds.item_search));
    }

    @Test
    public void aSplashClosedBeforeTheEndOpensNothing() {
        ValueAnimator.setDurationScale(0f);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Tears the splash down before its hand-off; idling past the end then starts nothing, so
        // the pending start is cancelled on destroy.
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * Assumes the view with this id is a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
