/*
 * Robolectric tests of the settings screen. The 24-hour switch changes how the home clocks render.
 * The theme switch restarts home in the dark theme. Every option row opens the upgrade dialog, and
 * the ad-removal status appears only while a stored package is active. Each effect is read through
 * a fresh home launch or a reopened settings screen, so every setting must be persisted to
 * preferences.
 */
package com.fenratro.apps.timezones.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import app.common.PreferenceHelper;
import app.resources.R;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Idles the looper after setup so queued initialization finishes before any view is inspected.
     */
    private SettingsActivity open() {
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return s;
    }

    @Test
    public void clocksFollowThe24HourSwitch() {
        View row = MainActivityTest.list(MainActivityTest.launch(null)).getChildAt(0);
        // Before the switch, the first row shows the AM/PM indicator, which means 12-hour mode is
        // the default.
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.is_24hours_indicator).getVisibility());
        open().findViewById(ViewIds.format24HourSwitch).performClick();

        row = MainActivityTest.list(MainActivityTest.launch(null)).getChildAt(0);
        // The expected text is the current New York time, for the first default city, formatted
        // with the "k:mm" pattern.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
        assertEquals(DateFormat.format("k:mm", now).toString(), MainActivityTest.text(row, ViewIds.time));
        // In 24-hour mode the AM/PM indicator is removed from the layout.
        assertEquals(View.GONE, row.findViewById(ViewIds.is_24hours_indicator).getVisibility());
    }

    @Test
    public void darkThemeSwitchRestartsHomeInTheDarkTheme() {
        SettingsActivity s = open();
        // The theme switch finishes settings and starts home again so the new theme takes effect.
        s.findViewById(ViewIds.themeSwitch).performClick();
        assertTrue(s.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        TypedValue primary = new TypedValue();
        // Resolves colorPrimary in the relaunched home's theme; it equals the colorPrimaryDark
        // resource when the dark theme is applied.
        MainActivityTest.launch(null).getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(s.getColor(R.color.colorPrimaryDark), primary.data);
    }

    @Test
    public void optionRowsOpenTheUpgradeDialog_statusOnlyWithActiveAdRemoval() {
        SettingsActivity s = open();
        // With no active package, the status is hidden from the layout.
        assertEquals(View.GONE, s.findViewById(ViewIds.adRemovalStatus).getVisibility());
        // Covers four views, including the remove-ads button. Each dialog is dismissed so the next
        // iteration's before/after comparison sees a newly opened dialog.
        for (int id : new int[]{ViewIds.proOption, ViewIds.donateOption, ViewIds.removeAdsOption, ViewIds.removeAdsButton}) {
            Dialog before = ShadowDialog.getLatestDialog();
            s.findViewById(id).performClick();
            Dialog upgrade = ShadowDialog.getLatestDialog();
            // assertNotSame proves a new dialog was shown rather than the earlier one being
            // reused.
            assertNotSame(before, upgrade);
            assertTrue(upgrade.isShowing());
            assertNotNull(upgrade.findViewById(ViewIds.btn_upgrade));
            upgrade.dismiss();
        }

        // Only a test may turn ad removal on: a one-month package bought 12 days ago.
        Calendar bought = Calendar.getInstance();
        bought.add(Calendar.DAY_OF_YEAR, -12);
        SharedPreferences prefs = PreferenceHelper.getPrefs(s);
        // These keys, and the dd/MM/yyyy date form, are what the settings screen reads to decide
        // the status.
        prefs.edit().putBoolean("IS_AD_REMOVAL_PKG_ACTIVE", true).putString("AD_REMOVAL_PKG", "1_month_ads_removal")
                .putString("AD_REMOVAL_PKG_DATE", new SimpleDateFormat("dd/MM/yyyy").format(bought.getTime())).commit();
        // The settings screen is reopened because the status is computed when the screen is
        // created.
        s = open();
        TextView status = s.findViewById(ViewIds.adRemovalStatus);
        assertEquals(View.VISIBLE, status.getVisibility());
        // A one-month package bought 12 days ago leaves 18 days: 30 − 12 = 18, so a month counts
        // as 30 days here.
        assertEquals(s.getString(R.string.ads_removal) + "\n18 " + s.getString(R.string.days_left), status.getText().toString());
        // While ad removal is active, the remove-ads button is removed from the layout.
        assertEquals(View.GONE, s.findViewById(ViewIds.removeAdsButton).getVisibility());
    }
}
