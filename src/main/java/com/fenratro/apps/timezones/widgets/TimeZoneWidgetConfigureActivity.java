/*
 * Lets the user pick which saved city a newly placed widget shows, and keeps per-widget choices in
 * shared preferences under "prefix_" plus the widget id. onCreate starts with a cancelled result,
 * reads the widget id, deletes this provider's other ids that have no saved city, and rejects a
 * third widget. It then seeds a default city list once and lists the cities split from
 * MainActivity.citiesKey. onItemClick only records the tapped city; selectCity saves it, draws the
 * widget through updateWidgetView and returns RESULT_OK. Until selectCity sets configured, onPause
 * deletes the widget id. The static loadCity, saveCity and removeCity are also used by
 * TimeZoneHomeWidgetProvider.
 */
package com.fenratro.apps.timezones.widgets;

import android.app.ListActivity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.Toast;

import app.common.AppUtils;
import app.common.PreferenceHelper;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.core.MainActivity;
import com.fenratro.apps.timezones.core.SplashActivity;
import com.fenratro.apps.timezones.model.TimeZoneModel;

import java.util.Calendar;
import java.util.TimeZone;

import app.base.TimeZoneLoader;

/**
 * Configure Activity.
 */
public class TimeZoneWidgetConfigureActivity extends ListActivity implements AdapterView.OnItemClickListener {

  /**
   * While it is false, onPause deletes the widget being configured.
   */
  boolean configured = false;

  /**
   * City names shown in the list, split from savedCities.
   */
  private String[] cities = null;
  /**
   * Raw ';'-separated city list read from preferences.
   */
  private String savedCities = null;
  private final String pattern12h = "h:mm";
  private final String pattern24h = "H:mm";
  /**
   * Widget being configured; stays INVALID_APPWIDGET_ID when the launching intent lacks the extra,
   * and onCreate then finishes.
   */
  int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
  /**
   * Null until the user taps a row; selectCity checks it before saving.
   */
  private String selectedCity = null;

  /**
   * Removes the widget's city key, skipping the write when none is stored; commit writes before
   * returning.
   */
  static void removeCity(Context context, int appWidgetId) {
    SharedPreferences prefs = PreferenceHelper.getPrefs(context);
    if (prefs.contains("prefix_" + appWidgetId)) {
      prefs.edit().remove("prefix_" + appWidgetId).commit();
    }
  }

  /**
   * Returns null when the widget has no saved city; both widget renderers stop early on null.
   */
  static String loadCity(Context context, int appWidgetId) {
    SharedPreferences prefs = PreferenceHelper.getPrefs(context);
    return prefs.getString("prefix_" + appWidgetId, null);
  }

  /**
   * Called by selectCity just before updateWidgetView, which reads the value back through
   * loadCity.
   */
  static void saveCity(Context context, int appWidgetId, String city) {
    SharedPreferences prefs = PreferenceHelper.getPrefs(context);
    SharedPreferences.Editor prefsEditor = prefs.edit();
    prefsEditor.putString("prefix_" + appWidgetId, city);
    prefsEditor.commit();
  }

  /**
   * Draws the widget the same way as TimeZoneHomeWidgetProvider.updateWidget: the city, the
   * current time in 12- or 24-hour form with AM/PM only for 12-hour, the weekday and medium date
   * in the city's zone, day or night art, and the open and refresh click targets. A widget with no
   * saved city is left unchanged.
   */
  private void updateWidgetView(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
    TimeZoneLoader timeZoneLoader = new TimeZoneLoader(context);
    String city = TimeZoneWidgetConfigureActivity.loadCity(context, appWidgetId);
    if (city == null) {
      return;
    }
    TimeZoneModel model = timeZoneLoader.load(city).get(0);
    RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.timeZoneWidget);
    views.setTextViewText(ViewIds.cityText, model.getCity());

    String pattern = null;
    if (AppUtils.is24HourFormat(context)) {
      pattern = pattern24h;
    } else {
      pattern = pattern12h;
    }
    model.getCalendar().setTimeInMillis(Calendar.getInstance().getTimeInMillis());
    CharSequence cs = DateFormat.format(pattern, model.getCalendar());
    views.setTextViewText(ViewIds.timeText, cs);

    views.setViewVisibility(ViewIds.amPmText, pattern.equals(pattern12h) ? View.VISIBLE : View.GONE);

    String amPm = model.getCalendar().get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
    views.setTextViewText(ViewIds.amPmText, amPm);

    java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);
    TimeZone tz = TimeZone.getTimeZone(model.getTimeZoneId());
    dateFormat.setTimeZone(tz);
    String[] days = { "Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri" };
    // Same weekday mapping as the provider: DAY_OF_WEEK 1 (Sunday) % 7 = 1 gives "Sun", 7
    // (Saturday) % 7 = 0 gives "Sat".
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
    Uri url = Uri.withAppendedPath(Uri.parse("WORLD_TIME_ZONES_WIDGET://widget/id/"), String.valueOf(appWidgetId));
    activityIntent.setData(url);
    PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT
        | PendingIntent.FLAG_MUTABLE);
    views.setOnClickPendingIntent(ViewIds.widgetLayout, pendingIntent);

    // widget change state
    Intent widgetModelIntent = new Intent(context, TimeZoneHomeWidgetProvider.class);
    widgetModelIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    // The same shared refresh PendingIntent the provider builds, with request code 0, so a tap
    // redraws all widgets.
    PendingIntent refreshIntent = PendingIntent.getBroadcast(context, 0, widgetModelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    views.setOnClickPendingIntent(ViewIds.refreshButton, refreshIntent);

    appWidgetManager.updateAppWidget(appWidgetId, views);
  }

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    // Set first so that any exit before selectCity reports cancel and the host discards the
    // widget.
    setResult(RESULT_CANCELED);
    setContentView(LayoutIds.widgetConfigure);

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      // Missing extras leave widgetId invalid, which is handled further down.
      widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this, TimeZoneHomeWidgetProvider.class));
    AppWidgetHost host = new AppWidgetHost(this.getApplicationContext(), 0);
    // Each id of this provider that has no saved city and is not the one being configured is
    // deleted from the host.
    for (int appWidgetId : appWidgetIds) {
      String savedCity = loadCity(this, appWidgetId);
      if (savedCity == null) {
        if (appWidgetId != widgetId) {
          host.deleteAppWidgetId(appWidgetId);
        }
      }
    }

    // if more than 2 widgets, delete
    if (appWidgetManager.getAppWidgetIds(new ComponentName(this, TimeZoneHomeWidgetProvider.class)).length > 2) {
      Toast.makeText(this, this.getString(ResourceIds.tooManyWidgets), Toast.LENGTH_LONG).show();
      finish();
    }
    SharedPreferences prefs = PreferenceHelper.getPrefs(this);
    boolean defaultsSaved = prefs.getBoolean("isset", false);
    // The "isset" flag means the default list is written only once, so later edits to the stored
    // list are not overwritten; it also sets MainActivity.savedCities.
    if (!defaultsSaved) {
      MainActivity.savedCities = "New York, NY;Sydney;Paris;";
      prefs.edit().putString(MainActivity.citiesKey, MainActivity.savedCities).commit();
      prefs.edit().putBoolean("isset", true).commit();
    }

    savedCities = prefs.getString(MainActivity.citiesKey, null);
    if (savedCities != null) {
      // Example: "New York, NY;Sydney;Paris;" splits into three entries, because split drops the
      // trailing empty string.
      cities = savedCities.split(";");
      setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, cities));
      getListView().setItemsCanFocus(false);
      // Single-choice mode gives the radio-style selection that the item layout draws.
      getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    } else {
      // With no stored list there is nothing to choose from.
      finish();
    }
    if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
      finish();
    }
    getListView().setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Only records the choice; nothing is saved until selectCity.
    selectedCity = (String) getListView().getItemAtPosition(position);
  }

  @Override
  protected void onPause() {
    // Leaving without a confirmed choice deletes the pending widget id; a rotation does not.
    if (!configured && !isChangingConfigurations()) {
      AppWidgetHost host = new AppWidgetHost(this, 1);
      host.deleteAppWidgetId(widgetId);
    }
    super.onPause();
  }

  public void selectCity(View v) {

    // Without a selected city the user gets a prompt and the activity stays open.
    if (selectedCity != null) {
      saveCity(TimeZoneWidgetConfigureActivity.this, widgetId, selectedCity);
      Intent activityIntent = new Intent(TimeZoneWidgetConfigureActivity.this, SplashActivity.class);
      Uri url = Uri.withAppendedPath(Uri.parse("WORLD_TIME_ZONES_WIDGET://widget/id/"), String.valueOf(widgetId));
      activityIntent.setData(url);
      PendingIntent pendingIntent = PendingIntent.getActivity(TimeZoneWidgetConfigureActivity.this, widgetId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT
          | PendingIntent.FLAG_MUTABLE);
      RemoteViews views = new RemoteViews(TimeZoneWidgetConfigureActivity.this.getPackageName(), LayoutIds.timeZoneWidget);
      views.setOnClickPendingIntent(ViewIds.widgetLayout, pendingIntent);
      // update widget
      updateWidgetView(TimeZoneWidgetConfigureActivity.this, AppWidgetManager.getInstance(TimeZoneWidgetConfigureActivity.this), widgetId);
      // Must be set before finish, because finish leads to onPause, which would otherwise delete
      // the widget just configured.
      configured = true;
      Intent resultValue = new Intent();
      resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
      // RESULT_OK with the widget id tells the host the widget is ready to place.
      setResult(RESULT_OK, resultValue);
      finish();
    } else {
      Toast.makeText(TimeZoneWidgetConfigureActivity.this, this.getString(ResourceIds.selectCityPrompt), Toast.LENGTH_SHORT).show();
    }
  }

}
