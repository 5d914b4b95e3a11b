/*
 * Keeps home-screen clock widgets showing the current time, date and day/night art for a city
 * chosen per widget. updateWidget reads the widget's city through
 * TimeZoneWidgetConfigureActivity.loadCity and loads its TimeZoneModel. It then pushes a
 * RemoteViews with the formatted time and two click targets: one opens SplashActivity, the other
 * broadcasts ACTION_APPWIDGET_UPDATE back to this provider. onReceive turns that broadcast, the
 * AUTO_UPDATE action and option changes into refreshAll, which redraws every instance through
 * onUpdate. onEnabled and onDisabled start and stop WidgetUpdater's schedule, and onDeleted drops
 * each removed widget's saved city.
 */
package com.fenratro.apps.timezones.widgets;

import scheduler.WidgetUpdater;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RemoteViews;

import app.common.AppUtils;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.core.SplashActivity;
import com.fenratro.apps.timezones.model.TimeZoneModel;

import java.util.Calendar;
import java.util.TimeZone;

import app.base.TimeZoneLoader;

/**
 * Home Widget.
 */
public class TimeZoneHomeWidgetProvider extends AppWidgetProvider {

  /**
   * Queries every widget id bound to this provider, so a broadcast without ids, such as the
   * refresh button's, still redraws each instance. With no widgets the array is empty and onUpdate
   * does nothing.
   */
  private void refreshAll(Context context) {
    AppWidgetManager manager = AppWidgetManager.getInstance(context);
    ComponentName provider = new ComponentName(context.getPackageName(), getClass().getName());
    int[] widgetIds = manager.getAppWidgetIds(provider);
    onUpdate(context, manager, widgetIds);
  }


  /**
   * Update Widget
   * @param context
   *          Context
   * @param appWidgetManager
   *          Widget Manager
   * @param appWidgetId
   *          Widget id
   */
  static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    TimeZoneLoader timeZoneLoader = new TimeZoneLoader(context);
    String city = TimeZoneWidgetConfigureActivity.loadCity(context, appWidgetId);

    // A widget with no saved city is left as it is rather than drawn blank.
    if (city == null) {
      return;
    }
    // Only the first model returned for the city is shown.
    TimeZoneModel model = timeZoneLoader.load(city).get(0);

    RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.timeZoneWidget);
    views.setTextViewText(ViewIds.cityText, model.getCity());

    String pattern = null;
    if (AppUtils.is24HourFormat(context)) {
      pattern = "H:mm";
    } else {
      pattern = "h:mm";
    }
    // Moves the model's calendar to the current instant. The time, AM/PM, weekday and date below
    // all read this one calendar, so they agree with each other.
    model.getCalendar().setTimeInMillis(Calendar.getInstance().getTimeInMillis());
    CharSequence cs = DateFormat.format(pattern, model.getCalendar());
    views.setTextViewText(ViewIds.timeText, cs);

    // The AM/PM label is shown only with the 12-hour pattern, since H:mm already tells morning
    // from afternoon.
    views.setViewVisibility(ViewIds.amPmText, pattern.equals("h:mm") ? View.VISIBLE : View.GONE);

    String amPm = model.getCalendar().get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
    views.setTextViewText(ViewIds.amPmText, amPm);

    java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);
    TimeZone tz = TimeZone.getTimeZone(model.getTimeZoneId());
    // The formatter gets the city's zone so the date shown is the city's date, not the device's.
    dateFormat.setTimeZone(tz);
    // Calendar numbers Sunday 1 through Saturday 7, so the modulo maps Saturday to index 0: for a
    // Tuesday, 3 % 7 = 3 gives "Tue".
    String[] days = { "Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri" };
    int dayOfWeek = model.getCalendar().get(Calendar.DAY_OF_WEEK);
    views.setTextViewText(ViewIds.dateText, days[dayOfWeek % 7] + ", " + dateFormat.format(model.getCalendar().getTime()));

    if (model.isMorning()) {
      views.setImageViewResource(ViewIds.dayNightIcon, DrawableIds.morningIcon);
      views.setImageViewResource(ViewIds.dayNightBackground, DrawableIds.morningBackground);
    } else {
      views.setImageViewResource(ViewIds.dayNightIcon, DrawableIds.nightIcon);
      views.setImageViewResource(ViewIds.dayNightBackground, DrawableIds.nightBackground);

    }

    // Prepare intent which is triggered if the user touches on the widget
    // Opens the world clock
    Intent activityIntent = new Intent(context, SplashActivity.class);
    // The widget id goes both in the data URI and in the request code, which keeps each widget's
    // PendingIntent separate so FLAG_UPDATE_CURRENT does not overwrite another widget's.
    Uri url = Uri.withAppendedPath(Uri.parse("WORLD_TIME_ZONES_WIDGET://widget/id/"), String.valueOf(appWidgetId));
    activityIntent.setData(url);
    PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    views.setOnClickPendingIntent(ViewIds.widgetLayout, pendingIntent);

    // widget change state
    Intent widgetModelIntent = new Intent(context, TimeZoneHomeWidgetProvider.class);
    widgetModelIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    // Request code 0 and an identical intent make every widget share one refresh PendingIntent; a
    // tap on any widget reaches onReceive, which redraws all of them.
    PendingIntent refreshIntent = PendingIntent.getBroadcast(context, 0, widgetModelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    views.setOnClickPendingIntent(ViewIds.refreshButton, refreshIntent);

    appWidgetManager.updateAppWidget(appWidgetId, views);
  }

  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
    // Drops each removed widget's city key so it does not linger in preferences.
    for (int appWidgetId : appWidgetIds) {
      TimeZoneWidgetConfigureActivity.removeCity(context, appWidgetId);
    }
  }

  @Override
  public void onDisabled(Context context) {
    super.onDisabled(context);
    // Runs after the last instance is removed, so no periodic updates continue without widgets.
    WidgetUpdater.cancelUpdates(context);
  }

  @Override
  public void onEnabled(Context context) {
    super.onEnabled(context);
    // Runs when the first instance is placed, starting the periodic updates.
    WidgetUpdater.scheduleUpdates(context);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // super.onReceive runs first and outside the try, dispatching to onUpdate, onDeleted,
    // onEnabled and onDisabled; for an ACTION_APPWIDGET_UPDATE carrying ids, onUpdate therefore
    // runs before refreshAll.
    super.onReceive(context, intent);
    try {
      if (intent != null && intent.getAction() != null) {
        String action = intent.getAction();
        // The custom action is matched case-sensitively, the two system actions ignoring case.
        if (action.equals("com.fenratro.apps.timezones_home_widget.AUTO_UPDATE") || intent.getAction().equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            || intent.getAction().equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)) {
          refreshAll(context);
          // Schedule updates if requested by Android
          if (intent.getAction().equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
              || intent.getAction().equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)) {
            // Only the system actions reschedule; the AUTO_UPDATE broadcast itself does not.
            WidgetUpdater.scheduleUpdates(context);
          }
        }
      }
    } catch (Exception e) {
      // A failure while redrawing is printed and swallowed so the broadcast still completes.
      e.printStackTrace();
    }
  }

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    final int N = appWidgetIds.length;
    // Loop through all the clocks
    if (N > 0) {
      // Each id is redrawn on its own; an empty array does nothing.
      for (int i = 0; i < N; i++) {
        int appWidgetId = appWidgetIds[i];
        TimeZoneHomeWidgetProvider.updateWidget(context, appWidgetManager, appWidgetId);
      }
    }
    super.onUpdate(context, appWidgetManager, appWidgetIds);
  }

}
