/*
 * Schedules or cancels a repeating alarm that broadcasts the widget provider's auto-update action
 * once a minute, starting on the next whole minute of wall-clock time.
 */
package scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.fenratro.apps.timezones.widgets.TimeZoneHomeWidgetProvider;

/**
 * Schedules the widget's periodic update broadcast (each minute, on the minute) and cancels it.
 */
public abstract class WidgetUpdater {
    public static final String ACTION_AUTO_UPDATE = "com.fenratro.apps.timezones_home_widget.AUTO_UPDATE";

    public static void scheduleUpdates(Context context) {
        // Rounds the current time down to a whole minute and adds one minute, e.g. 125,000 ms
        // gives 2 + 1 = 3 minutes, which is 180,000 ms.
        long nextMinute = (System.currentTimeMillis() / DateUtils.MINUTE_IN_MILLIS + 1) * DateUtils.MINUTE_IN_MILLIS;
        alarmManager(context).setRepeating(AlarmManager.RTC, nextMinute, DateUtils.MINUTE_IN_MILLIS, updateIntent(context));
    }

    public static void cancelUpdates(Context context) {
        alarmManager(context).cancel(updateIntent(context));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent updateIntent(Context context) {
        Intent intent = new Intent(context, TimeZoneHomeWidgetProvider.class).setAction(ACTION_AUTO_UPDATE);
        // Both methods build an equal intent with request code 0, so cancel matches the
        // PendingIntent that scheduleUpdates set.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
