/*
 * Tests the home-screen time-zone widget together with its configure screen. Widgets are created
 * through ShadowAppWidgetManager, and cities are saved with the static saveCity and loaded with
 * loadCity. Broadcasts are passed straight to the provider's onReceive, and the widget views are
 * read through getViewFor. Time texts are matched against the zone's clock read just before and
 * just after drawing, so crossing a minute boundary does not fail a check. The tests cover the
 * city list, a two-widget cap, the one-minute update alarm, the 24-hour form, refresh, deletion
 * and disabling.
 */
package com.fenratro.apps.timezones.widgets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.PreferenceHelper;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.core.SplashActivity;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimeZoneHomeWidgetProviderTest {
    private Application app;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    private int newWidget() {
        // Creates a widget bound to the provider with the widget layout and returns its new id.
        return widgets.createWidget(TimeZoneHomeWidgetProvider.class, LayoutIds.timeZoneWidget);
    }

    private TimeZoneWidgetConfigureActivity configure(int id) {
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // Passes the widget id as the launcher would, in EXTRA_APPWIDGET_ID.
        return Robolectric.buildActivity(TimeZoneWidgetConfigureActivity.class, intent).setup().get();
    }

    private void broadcast(String action, int id) {
        // Calls onReceive directly instead of sending a system broadcast, then idles for any
        // posted work.
        new TimeZoneHomeWidgetProvider().onReceive(app,
                new Intent(action).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id, int view) {
        // getViewFor gives the view built from the widget's latest RemoteViews.
        return ((TextView) widgets.getViewFor(id).findViewById(view)).getText().toString();
    }

    /** The time now in the zone, in the pattern, read just before and just after the widget was drawn. */
    private static List<String> now(String zone, String pattern, ZonedDateTime before) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern(pattern, Locale.US);
        // Formats both readings in Locale.US; a widget text matching either one counts as correct.
        return Arrays.asList(before.format(f), ZonedDateTime.now(ZoneId.of(zone)).format(f));
    }

    @Test
    public void configureScreenListsSavedCitiesSavesTheChoiceAndDrawsTheWidgetThatOpensTheApp() {
        int first = newWidget();
        TimeZoneWidgetConfigureActivity.saveCity(app, first, "Paris");
        int id = newWidget();
        TimeZoneWidgetConfigureActivity a = configure(id);
        ListView list = a.getListView();
        assertEquals(3, list.getCount());
        assertEquals("Sydney", list.getItemAtPosition(1));

        a.findViewById(ViewIds.button).performClick();
        // Saving before any city is picked shows the prompt toast and saves nothing.
        assertEquals(a.getString(ResourceIds.selectCityPrompt), ShadowToast.getTextOfLatestToast());

        list.performItemClick(list.getChildAt(1), 1, 1);
        // The clock is read just before saving, because saving draws the widget.
        ZonedDateTime before = ZonedDateTime.now(ZoneId.of("Australia/Sydney"));
        a.findViewById(ViewIds.button).performClick();
        assertEquals("Sydney", TimeZoneWidgetConfigureActivity.loadCity(app, id));
        assertTrue(a.isFinishing());
        // The configure screen ends with RESULT_OK and echoes the widget id, as the app-widget
        // configure flow expects.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        // 12-hour form: "h:mm" with the AM/PM label, weekday and medium date in the city's zone.
        assertEquals("Sydney", text(id, ViewIds.cityText));
        assertTrue(now("Australia/Sydney", "h:mm", before).contains(text(id, ViewIds.timeText)));
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(ViewIds.amPmText).getVisibility());
        assertTrue(now("Australia/Sydney", "a", before).contains(text(id, ViewIds.amPmText)));
        assertTrue(now("Australia/Sydney", "EEE, MMM d, yyyy", before).contains(text(id, ViewIds.dateText)));
        int hour = before.getHour();
        ImageView icon = widgets.getViewFor(id).findViewById(ViewIds.dayNightIcon);
        // Hours 6 to 17 show the morning icon and all other hours the night icon; for example,
        // 18:00 shows night.
        assertEquals(hour >= 6 && hour < 18 ? DrawableIds.morningIcon : DrawableIds.nightIcon,
                shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Clicking the widget's root view opens SplashActivity.
        widgets.getViewFor(id).findViewById(ViewIds.widgetLayout).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aThirdWidgetIsRefused() {
        TimeZoneWidgetConfigureActivity.saveCity(app, newWidget(), "Paris");
        TimeZoneWidgetConfigureActivity.saveCity(app, newWidget(), "Sydney");
        // Two widgets already have cities, so configuring a third shows the limit toast and
        // cancels.
        TimeZoneWidgetConfigureActivity a = configure(newWidget());
        assertEquals(a.getString(ResourceIds.tooManyWidgets), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void updatesAreScheduledRedrawInThe24HourFormAndStopWithTheLastWidget() throws Exception {
        int id = newWidget();
        int other = newWidget();
        TimeZoneWidgetConfigureActivity.saveCity(app, id, "Sydney");
        TimeZoneWidgetConfigureActivity.saveCity(app, other, "Paris");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // ENABLED schedules exactly one repeating alarm every 60000 ms, which is one minute.
        broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED, id);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(60000, alarm.getIntervalMs());

        // The periodic broadcast redraws every widget, here in the 24-hour form without AM/PM.
        PreferenceHelper.putBooleanPref(app, "IS_24HOUR_FORMAT", true);
        ZonedDateTime before = ZonedDateTime.now(ZoneId.of("Europe/Paris"));
        alarm.operation.send();
        shadowOf(getMainLooper()).idle();
        assertEquals("Paris", text(other, ViewIds.cityText));
        assertTrue(now("Europe/Paris", "H:mm", before).contains(text(other, ViewIds.timeText)));
        assertEquals(View.GONE, widgets.getViewFor(other).findViewById(ViewIds.amPmText).getVisibility());

        // The refresh button redraws from the saved city.
        TimeZoneWidgetConfigureActivity.saveCity(app, id, "Auckland");
        // Refresh redraws from the newly saved city and leaves the alarm count at one.
        widgets.getViewFor(id).findViewById(ViewIds.refreshButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Auckland", text(id, ViewIds.cityText));
        assertEquals(1, alarms.getScheduledAlarms().size());

        // DELETED removes only the deleted widget's saved city.
        broadcast(AppWidgetManager.ACTION_APPWIDGET_DELETED, id);
        assertNull(TimeZoneWidgetConfigureActivity.loadCity(app, id));
        assertEquals("Paris", TimeZoneWidgetConfigureActivity.loadCity(app, other));

        // DISABLED cancels the update alarm.
        broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED, id);
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
