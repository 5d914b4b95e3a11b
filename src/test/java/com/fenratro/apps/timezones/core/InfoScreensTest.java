/*
 * Checks the help and time-zones map screens after Robolectric setup: help shows its guide text
 * once and enables the up button, and the map screen has its title in the action bar and an image
 * with a drawable.
 */
package com.fenratro.apps.timezones.core;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.resources.R;

/** M1 help and M2 time-zones map screens. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void helpShowsTheGuide() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window by visible text for the help string.
        help.getWindow().getDecorView().findViewsWithText(found, help.getString(R.string.help_text), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may show the guide, and it must be on screen.
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
        // The up button shows only when DISPLAY_HOME_AS_UP is set in the action bar's options.
        assertTrue((help.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void mapShowsTheMapUnderItsTitle() {
        TimezonesMapActivity map = Robolectric.buildActivity(TimezonesMapActivity.class).setup().get();
        assertEquals(map.getString(R.string.timezones_map_menu), map.getSupportActionBar().getTitle());
        ArrayList<View> found = new ArrayList<>();
        // Searches by content description, with the map title as the description.
        map.getWindow().getDecorView().findViewsWithText(found, map.getString(R.string.timezones_map_menu),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Takes the last of the matches, which must be the map image.
        ImageView image = (ImageView) found.get(found.size() - 1);
        assertNotNull(image.getDrawable());
        assertTrue(image.isShown());
    }
}
