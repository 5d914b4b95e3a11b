/*
 * Tests MainActivity under Robolectric through its list rows, context menus, options menu, drawer,
 * back button dialogs and launcher shortcuts. Helpers launch the activity and idle the main
 * looper, pick menu items from the dialog the context menu opens, and read row texts and started
 * intents. Saved preferences are read straight from the app's SharedPreferences, and within one
 * test they carry over between launches, which is how the rating, upsell and city-list tests count
 * launches and states.
 */
package com.fenratro.apps.timezones.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fenratro.apps.timezones.core.tools.CurrencyConverterActivity;
import com.fenratro.apps.timezones.core.tools.SpeedoMeterActivity;
import com.fenratro.apps.timezones.games.GamesActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import app.common.AppUtils;
import app.common.PreferenceHelper;
import app.resources.R;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceHelper.getPrefs(app);

    /**
     * Builds the activity through setup, then idles the main looper so posted work, such as
     * dialogs and list filling, has run before the test reads anything; a null intent is allowed.
     */
    static MainActivity launch(Intent intent) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    static ListView list(MainActivity a) {
        return a.findViewById(android.R.id.list);
    }

    /** Taps a row, which opens its context menu, and picks the item with this id. */
    static void contextItem(MainActivity a, int row, int id) {
        ListView lv = list(a);
        // The row index also serves as position and id, as the list's click listener expects.
        lv.performItemClick(lv.getChildAt(row), row, row);
        pickMenuItem(id);
    }

    /** Long-presses a row, as the list does, and picks the item with this id; returns its title. */
    static String longPressItem(MainActivity a, int row, int id) {
        ListView lv = list(a);
        // Asks the list to show the context menu for the row's child view, as a long press does.
        lv.showContextMenuForChild(lv.getChildAt(row));
        return pickMenuItem(id);
    }

    private static String pickMenuItem(int id) {
        // Idles first so the context menu dialog is shown before it is read.
        shadowOf(getMainLooper()).idle();
        // The context menu is taken as the latest dialog, which must be an AlertDialog whose list
        // holds MenuItems.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = menu.getListView().getAdapter();
        String title = null;
        // Clicks every item with this id, not only the first; the title returned is that of the
        // last match, or null when none matches.
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItem(i)).getItemId() == id) {
                title = ((MenuItem) items.getItem(i)).getTitle().toString();
                shadowOf(menu).clickOnItem(i);
            }
        }
        // Idles again so the work the click posted has run before the caller checks its result.
        shadowOf(getMainLooper()).idle();
        return title;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static Intent next(MainActivity a) {
        // Robolectric hands out each started activity once, so a second call returns the next one,
        // or null when nothing else started.
        return shadowOf(a).getNextStartedActivity();
    }

    static Menu optionsMenu(MainActivity a) {
        // A fresh menu is filled by the activity's onCreateOptionsMenu, separate from the action
        // bar's menu.
        Menu menu = new PopupMenu(a, list(a)).getMenu();
        a.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void removeShrinksListAndSavedCities_emptyingRestoresDefaults() {
        MainActivity a = launch(null);
        // The three default cities are saved as names each ending with ';'.
        assertEquals("New York, NY;Sydney;Paris;", prefs.getString(MainActivity.citiesKey, null));
        // Removing row 1 drops Sydney from the list and from the saved string.
        contextItem(a, 1, ViewIds.item_remove_list);
        assertEquals(2, list(a).getCount());
        assertEquals("New York, NY;Paris;", prefs.getString(MainActivity.citiesKey, null));
        contextItem(a, 1, ViewIds.item_remove_list);
        contextItem(a, 0, ViewIds.item_remove_list);
        assertEquals(0, list(a).getCount());
        // Emptying the list removes the key and stores isset as false, so the next launch saves
        // the defaults again.
        assertFalse(prefs.contains(MainActivity.citiesKey));
        assertFalse(prefs.getBoolean("isset", true));

        MainActivity again = launch(null);
        assertEquals(3, list(again).getCount());
        assertEquals("Sydney", text(list(again).getChildAt(1), ViewIds.timezone_name));
    }

    @Test
    public void makeSelectedSliderMovesEveryClock_refreshResetsThem() {
        MainActivity a = launch(null);
        contextItem(a, 0, ViewIds.item_make_selected);
        View newYork = list(a).getChildAt(0);
        android.widget.SeekBar slider = newYork.findViewById(ViewIds.hourSeekBar);
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(View.GONE, list(a).getChildAt(1).findViewById(ViewIds.hourSeekBar).getVisibility());

        // Five hours after New York's current hour, wrapped to a day, e.g. 21 + 5 = 26 gives 2.
        int hour = (Calendar.getInstance(TimeZone.getTimeZone("America/New_York")).get(Calendar.HOUR_OF_DAY) + 5) % 24;
        slider.setProgress(hour);
        // The slider moves the first city's calendar; the same instant must then show in every row
        // in its own zone.
        long instant = MainActivity.cityAdapter.getItem(0).getCalendar().getTimeInMillis();
        Calendar ny = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
        ny.setTimeInMillis(instant);
        assertEquals(hour, ny.get(Calendar.HOUR_OF_DAY));
        assertEquals(DateFormat.format("h:mm", ny).toString(), text(newYork, ViewIds.time));
        Calendar sydney = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"));
        sydney.setTimeInMillis(instant);
        View sydneyRow = list(a).getChildAt(1);
        assertEquals(DateFormat.format("h:mm", sydney).toString(), text(sydneyRow, ViewIds.time));
        assertEquals(DateFormat.format("EEE, MMM d, yyyy", sydney).toString(), text(sydneyRow, ViewIds.date));

        // Scrolled back up: Paris's row is drawn again for New York; the slider moves it to New York's time.
        View recycled = MainActivity.cityAdapter.getView(0, list(a).getChildAt(2), list(a));
        // The row drawn from Paris's view belongs to New York now; selecting New York again must
        // make that recycled view's slider move New York.
        MainActivity.cityAdapter.selectZone(MainActivity.cityAdapter.getItem(0));
        ((android.widget.SeekBar) recycled.findViewById(ViewIds.hourSeekBar)).setProgress((hour + 1) % 24);
        Calendar moved = MainActivity.cityAdapter.getItem(0).getCalendar();
        assertEquals((hour + 1) % 24, moved.get(Calendar.HOUR_OF_DAY));
        assertEquals(DateFormat.format("h:mm", moved).toString(), text(recycled, ViewIds.time));

        // Refresh hides the slider and shows the current time again.
        a.onOptionsItemSelected(optionsMenu(a).findItem(ViewIds.item_refresh));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, slider.getVisibility());
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
        assertEquals(DateFormat.format("h:mm", now).toString(), text(list(a).getChildAt(0), ViewIds.time));
    }

    @Test
    public void shareSendsTheRowsTime_weatherOpensForTheRow() {
        MainActivity a = launch(null);
        View row = list(a).getChildAt(1);
        contextItem(a, 1, ViewIds.item_share);
        Intent chooser = next(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is "Time now in" with city and country, then time, 12/24-hour indicator
        // and date as the row shows them.
        assertTrue(shared, shared.startsWith("Time now in Sydney, Australia:\n" + text(row, ViewIds.time)
                + " " + text(row, ViewIds.is_24hours_indicator) + "\n" + text(row, ViewIds.date)));

        contextItem(a, 1, ViewIds.item_get_weather_condition);
        Intent weather = next(a);
        assertEquals(WeatherConditionActivity.class.getName(), weather.getComponent().getClassName());
        // The weather screen gets the row's city and country.
        assertEquals("Sydney, Australia", weather.getStringExtra("WEATHER_LOCATION"));

        // A long-press after that tap acts on the pressed row.
        View paris = list(a).getChildAt(2);
        // The long-press must act on row 2 even though row 1 was tapped before.
        assertEquals("Share", longPressItem(a, 2, ViewIds.item_share));
        shared = ((Intent) next(a).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Time now in Paris, " + text(paris, ViewIds.timezone_country) + ":\n"));
        assertEquals("Weather", longPressItem(a, 2, ViewIds.item_get_weather_condition));
        assertEquals("Paris, " + text(paris, ViewIds.timezone_country), next(a).getStringExtra("WEATHER_LOCATION"));
    }

    @Test
    public void optionsMenuEntriesOpenTheirScreens() {
        MainActivity a = launch(null);
        // A null entry is an item that must start no activity.
        Class<?>[] expected = {SearchActivity.class, null, ZoneConverterActivity.class,
                CurrencyConverterActivity.class, ToolsMenuActivity.class, TimezonesMapActivity.class,
                SettingsActivity.class};
        Menu menu = optionsMenu(a);
        assertEquals(expected.length, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            a.onOptionsItemSelected(menu.getItem(i));
            // Each item's started activity is taken at once, so a null truly means that item
            // started nothing.
            Intent started = next(a);
            assertEquals(expected[i] == null ? null : expected[i].getName(),
                    started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void drawerEntriesOpenTheirScreensDialogsAndIntents() {
        MainActivity a = launch(null);
        Menu drawer = ((NavigationView) a.findViewById(ViewIds.navigation_view)).getMenu();
        // Each entry is a screen class, a kind of dialog ("rearrange", "upgrade"), the chooser
        // action, a URL prefix for a view intent, or "mailto:" for an email chooser.
        Object[] expected = {SearchActivity.class, ZoneConverterActivity.class, "rearrange", ToolsMenuActivity.class,
                CurrencyConverterActivity.class, GamesActivity.class, TimezonesMapActivity.class, "upgrade",
                Intent.ACTION_CHOOSER, "https://play.google.com/store/apps/developer",
                "https://sites.google.com/", "mailto:", HelpActivity.class, SettingsActivity.class};
        assertEquals(expected.length, drawer.size());
        for (int i = 0; i < drawer.size(); i++) {
            // Kept so a dialog the entry opens can be told from one shown before.
            Dialog before = ShadowDialog.getLatestDialog();
            drawer.performIdentifierAction(drawer.getItem(i).getItemId(), 0);
            shadowOf(getMainLooper()).idle();
            Intent started = next(a);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (expected[i] instanceof Class) {
                assertEquals(((Class<?>) expected[i]).getName(), started.getComponent().getClassName());
            } else if (expected[i].equals("rearrange")) {
                assertNull(started);
                assertTrue(dialog != before && dialog.isShowing());
                dialog.dismiss();
            } else if (expected[i].equals("upgrade")) {
                assertNotNull(dialog.findViewById(ViewIds.btn_upgrade));
                assertEquals(View.GONE, dialog.findViewById(ViewIds.cb_never_ask).getVisibility());
                dialog.dismiss();
            } else if (expected[i].equals(Intent.ACTION_CHOOSER)) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.fenratro.apps.timezones"));
            } else if (expected[i].equals("mailto:")) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Uri.parse("mailto:"), inner.getData());
                assertTrue(inner.getStringExtra(Intent.EXTRA_TEXT).contains("Android: "));
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertTrue(started.getDataString().startsWith((String) expected[i]));
            }
        }
    }

    private Dialog back(MainActivity a) {
        // A back press then an idle, returning the latest dialog, which may be one shown earlier.
        a.onBackPressed();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void rate(Dialog dialog, float stars) {
        ((RatingBar) dialog.findViewById(ViewIds.rating_bar)).setRating(stars);
        dialog.findViewById(ViewIds.btn_rate).performClick();
    }

    @Test
    public void backAsksForRatingUntilRated_thenNeedsTwoPresses() {
        MainActivity first = launch(null);
        // The first back press shows the rating dialog; the yes button finishes the activity
        // without storing a rating.
        back(first).findViewById(ViewIds.btn_yes).performClick();
        assertTrue(first.isFinishing());
        assertFalse(prefs.getBoolean("IS_RATED", false));

        MainActivity a = launch(null);
        Dialog dialog = back(a);
        // Four stars only show a thank-you toast and close the dialog, with no store page, and
        // mark the app as rated.
        rate(dialog, 4f);
        assertEquals(app.getString(R.string.we_appreciate), ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("IS_RATED", false));

        prefs.edit().putBoolean("IS_RATED", false).commit();
        // With the flag cleared again, five stars open the app's store page.
        rate(back(a), 5f);
        assertEquals("https://play.google.com/store/apps/details?id=com.fenratro.apps.timezones", next(a).getDataString());

        Dialog rating = ShadowDialog.getLatestDialog();
        // Once rated, back shows no new dialog, only a toast asking for a second press.
        assertSame(rating, back(a));
        assertEquals(app.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A press more than 2.1 seconds after the last one counts as a first press again; two
        // presses in a row finish the activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(a);
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void premiumUpsellEverySecondLaunch_neverAsk_upgradeOpensProPage() {
        launch(null);
        // The first launch shows no upsell within a second; the second launch does.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity a = launch(null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog upsell = ShadowDialog.getLatestDialog();
        upsell.findViewById(ViewIds.btn_upgrade).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.fenratro.apps.timezones_pro", next(a).getDataString());
        assertFalse(upsell.isShowing());
        // Tapping upgrade opens the pro store page and closes the upsell, but turns no ad removal
        // on.
        assertFalse(AppUtils.isAdRemovalActive(a));

        launch(null);
        launch(null);
        // The fourth launch shows the upsell again, so it comes on every second launch.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        upsell = ShadowDialog.getLatestDialog();
        ((CheckBox) upsell.findViewById(ViewIds.cb_never_ask)).setChecked(true);
        upsell.findViewById(ViewIds.btn_later).performClick();
        assertFalse(upsell.isShowing());
        // Later with never-ask checked stores IS_NEVER_ASK_PREMIUM, so launches five and six show
        // no new dialog.
        assertTrue(prefs.getBoolean("IS_NEVER_ASK_PREMIUM", false));
        launch(null);
        launch(null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(upsell, ShadowDialog.getLatestDialog());
    }

    @Test
    public void activeAdRemovalDropsUpgradeEntryAndSortsCities() {
        // Only a test may turn ad removal on.
        prefs.edit().putBoolean("IS_AD_REMOVAL_PKG_ACTIVE", true).putString("AD_REMOVAL_PKG", "1_month_ads_removal")
                .putString("AD_REMOVAL_PKG_DATE", AppUtils.getCurrentDate()).putBoolean("IS_ALPHABETICAL_ORDER", true).commit();
        // Preferences set before launch: an active ad removal package dated today and alphabetical
        // order.
        MainActivity a = launch(null);
        Menu drawer = ((NavigationView) a.findViewById(ViewIds.navigation_view)).getMenu();
        assertNull(drawer.findItem(ViewIds.navigation_drawer_menu_upgrade));
        // Alphabetical order puts Paris before Sydney.
        assertEquals("Paris", text(list(a).getChildAt(1), ViewIds.timezone_name));
        assertEquals("Sydney", text(list(a).getChildAt(2), ViewIds.timezone_name));
    }

    @Test
    public void launcherShortcutsOpenTheirScreens() throws Exception {
        Class<?>[] expected = {ZoneConverterActivity.class, ToolsMenuActivity.class,
                CurrencyConverterActivity.class, SpeedoMeterActivity.class};
        // Reads the launcher shortcuts resource and launches MainActivity once for each extra tag,
        // with its value under "key".
        XmlResourceParser xml = app.getResources().getXml(R.xml.shortcuts);
        int found = 0;
        for (int e = xml.next(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
            if (e == XmlPullParser.START_TAG && xml.getName().equals("extra")) {
                String ns = "http://schemas.android.com/apk/res/android";
                assertEquals("key", xml.getAttributeValue(ns, "name"));
                Intent intent = new Intent(app, MainActivity.class).putExtra("key", xml.getAttributeValue(ns, "value"));
                MainActivity a = launch(intent);
                assertEquals(3, list(a).getCount());
                // Each shortcut still shows the three cities and forwards to its screen, in the
                // order of the expected classes.
                assertEquals(expected[found++].getName(), next(a).getComponent().getClassName());
            }
        }
        // Exactly four shortcut extras must be found.
        assertEquals(4, found);
    }
}
