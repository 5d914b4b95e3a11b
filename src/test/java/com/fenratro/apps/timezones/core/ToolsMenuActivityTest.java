/*
 * Robolectric test of the tools menu. It has two tabs, each holding a grid fragment, and every
 * grid cell starts an activity named as a package prefix plus the list entry plus "Activity". The
 * two grids are told apart by their adapter type. The name arrays fix both the number of cells and
 * their order.
 */
package com.fenratro.apps.timezones.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.ToolsGridAdapter;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ToolsMenuActivityTest {

    /**
     * The shared package prefix; tools live under its "tools." subpackage and calculators under
     * "calculations.".
     */
    private static final String P = "com.fenratro.apps.timezones.core.";

    /**
     * The order must match the tools grid. For example, cell 0 must start
     * com.fenratro.apps.timezones.core.tools.CurrencyConverterActivity.
     */
    private static final String[] TOOLS = {"CurrencyConverter", "ScientificCalculator", "Stopwatch",
            "MemoryUsage", "Protractor", "PeriodicTable", "Counter", "Compass", "SpeedoMeter",
            "HexRgbConverter", "QiblaDirection", "Calendar", "Timer", "Level", "TextToSpeech",
            "PrayerTimes", "BatteryTool", "RandomNumberGenerator"};

    private static final String[] CALCULATORS = {"AreaCalculator", "SurfaceAreaCalculator",
            "PerimeterCalculator", "VolumeCalculator", "PermutationCalculator", "DecimalToFraction",
            "ProportionCalculator", "DateDifference", "MileageCalculator", "PriceCalculator",
            "BinaryCalculator", "AspectRatioCalculator", "PercentageCalculator"};

    @Test
    public void twoTabsHoldTheGridsAndEveryEntryOpensItsScreen() {
        ToolsMenuActivity activity = Robolectric.buildActivity(ToolsMenuActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(ViewIds.tabLayout);
        ViewPager pager = activity.findViewById(ViewIds.viewPager);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Tools", tabs.getTabAt(0).getText().toString());
        assertEquals("Calculators", tabs.getTabAt(1).getText().toString());
        // Selecting tab 1 moves the pager to page 1, which proves the tabs and the pager are
        // linked.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());

        GridView tools = null;
        GridView calculators = null;
        // Any grid whose adapter is not a ToolsGridAdapter is taken as the calculators grid.
        // requireView throws if a fragment has no view yet, so both pages must already be created.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            GridView grid = fragment.requireView().findViewById(ViewIds.gridView);
            if (grid.getAdapter() instanceof ToolsGridAdapter) {
                tools = grid;
            } else {
                calculators = grid;
            }
        }
        opensEach(activity, tools, P + "tools.", TOOLS);
        opensEach(activity, calculators, P + "calculations.", CALCULATORS);
    }

    private static void opensEach(ToolsMenuActivity activity, GridView grid, String pkg, String[] names) {
        // The child count must equal the name count, so every cell is laid out and none is missing
        // or extra.
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View item = grid.getChildAt(i);
            // A down event followed by an up event at (1,1) acts as a tap that fires the item
            // click. Each started intent is then consumed, so the next iteration checks only its
            // own start.
            item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            assertEquals(pkg + names[i] + "Activity",
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
