/*
 * Drives five small tool screens under Robolectric and checks what they show: stopwatch, memory
 * usage, protractor, counter and calendar. Time is moved forward on the paused main looper rather
 * than by sleeping, so stopwatch ticks run only when the test advances the clock. The memory
 * screen reads a fixed MemoryInfo set through the ActivityManager shadow before it starts. The
 * protractor gets synthetic touches placed on its arc, and the counter is recreated to check its
 * saved state.
 */
package com.fenratro.apps.timezones.core.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;

import app.resources.ResourceIds;
import app.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MissingToolScreensTest {
    /**
     * Builds and fully sets up the activity, then requires the action bar title to equal the given
     * string resource before handing the activity back.
     */
    private static <T extends AppCompatActivity> T start(Class<T> type, int titleId) {
        T activity = Robolectric.buildActivity(type).setup().get();
        assertEquals(activity.getString(titleId), activity.getSupportActionBar().getTitle().toString());
        return activity;
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper's clock forward by the given time and runs every message that falls
     * due, which is what makes the stopwatch tick here.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void stopwatchAddsUpRunningTimeAndResets() {
        StopwatchActivity activity = start(StopwatchActivity.class, ResourceIds.stopwatchLabel);
        Button startStop = activity.findViewById(ViewIds.stopwatchStartStop);
        assertEquals("00:00:00.00", text(activity, ViewIds.stopwatchElapsed));

        startStop.performClick();
        assertEquals(activity.getString(ResourceIds.stopLabel), startStop.getText().toString());
        // After 1.5 s of running, only the prefix "00:00:01.5" is compared, which leaves the
        // hundredths digit free.
        idleFor(1500);
        startStop.performClick();
        String stopped = text(activity, ViewIds.stopwatchElapsed);
        assertTrue(stopped, stopped.startsWith("00:00:01.5"));
        // Another second while stopped must leave the display unchanged, and the button must read
        // Start again.
        idleFor(1000);
        assertEquals(stopped, text(activity, ViewIds.stopwatchElapsed));
        assertEquals(activity.getString(ResourceIds.startLabel), startStop.getText().toString());

        // Running again adds to the time already counted.
        startStop.performClick();
        // Continuing from 1.5 s, another 61.25 s makes 62.75 s, so the display begins
        // "00:01:02.7".
        idleFor(61250);
        assertTrue(text(activity, ViewIds.stopwatchElapsed).startsWith("00:01:02.7"));
        // Reset zeroes the display while the watch is running, and the watch keeps running: 100 ms
        // later it shows 00:00:00.1x.
        activity.findViewById(ViewIds.stopwatchReset).performClick();
        assertEquals("00:00:00.00", text(activity, ViewIds.stopwatchElapsed));
        idleFor(100);
        assertTrue(text(activity, ViewIds.stopwatchElapsed).startsWith("00:00:00.1"));
    }

    @Test
    public void memoryUsageShowsTotalAvailableAndUsed() {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The display divides bytes by 10^9, not 2^30. So 4,000,000,000 shows as 4.00 GB and
        // 1,500,000,000 as 1.50 GB, and used memory is total minus available, 2.50 GB.
        info.totalMem = 4_000_000_000L;
        info.availMem = 1_500_000_000L;
        shadowOf(manager).setMemoryInfo(info);

        MemoryUsageActivity activity = start(MemoryUsageActivity.class, ResourceIds.memoryUsageLabel);
        assertEquals("Total memory: 4.00 GB", text(activity, ViewIds.memoryTotal));
        assertEquals("Available memory: 1.50 GB", text(activity, ViewIds.memoryAvailable));
        assertEquals("Used memory: 2.50 GB", text(activity, ViewIds.memoryUsed));
    }

    /**
     * Puts a touch on the protractor arc at the given angle. The centre is the middle of the width
     * at the top of the bottom padding, and the radius is half the view height. 0° points right,
     * and angles grow counterclockwise because the sine is subtracted from y. For example, 90°
     * gives x = width/2 and y = height − paddingBottom − height/2.
     */
    private static void touch(ProtractorView view, int action, double degrees) {
        float r = view.getHeight() / 2f;
        float x = view.getWidth() / 2f + (float) (Math.cos(Math.toRadians(degrees)) * r);
        float y = view.getHeight() - view.getPaddingBottom() - (float) (Math.sin(Math.toRadians(degrees)) * r);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void protractorShowsTheAngleBetweenTheDraggedArms() {
        ProtractorActivity activity = start(ProtractorActivity.class, ResourceIds.protractorLabel);
        ProtractorView view = activity.findViewById(ViewIds.protractorView);
        // The view must have been laid out with a size; at zero size every touch would fall on the
        // same point.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        assertEquals("60°", text(activity, ViewIds.protractorAngle));

        // A touch near the 60° arm takes it; dragging it to 150° opens the angle.
        touch(view, MotionEvent.ACTION_DOWN, 75);
        // The arms start at 0° and 60°. A touch at 75° is nearer the 60° arm, which jumps to the
        // touch at once.
        assertEquals("75°", text(activity, ViewIds.protractorAngle));
        touch(view, MotionEvent.ACTION_MOVE, 150);
        touch(view, MotionEvent.ACTION_UP, 150);
        assertEquals("150°", text(activity, ViewIds.protractorAngle));
        // A touch near the 0° arm takes that one.
        touch(view, MotionEvent.ACTION_DOWN, 20);
        // A touch at 20° is 20° from the 0° arm and 130° from the 150° arm, so the 0° arm moves.
        // Dragging it to 40° leaves 150 − 40 = 110°.
        touch(view, MotionEvent.ACTION_MOVE, 40);
        assertEquals("110°", text(activity, ViewIds.protractorAngle));
    }

    @Test
    public void counterCountsUpDownResetsAndKeepsItsCountOnRecreate() {
        ActivityController<CounterActivity> controller = Robolectric.buildActivity(CounterActivity.class).setup();
        CounterActivity activity = controller.get();
        assertEquals(activity.getString(ResourceIds.counterLabel), activity.getSupportActionBar().getTitle().toString());
        assertEquals("0", text(activity, ViewIds.counterValue));
        for (int i = 0; i < 3; i++) {
            activity.findViewById(ViewIds.counterUp).performClick();
        }
        activity.findViewById(ViewIds.counterDown).performClick();
        assertEquals("2", text(activity, ViewIds.counterValue));

        // recreate tears down and rebuilds the activity. The count of 2 (three ups and one down)
        // must come back on the new instance, and reset then acts on that new instance.
        activity = controller.recreate().get();
        assertEquals("2", text(activity, ViewIds.counterValue));
        activity.findViewById(ViewIds.counterReset).performClick();
        assertEquals("0", text(activity, ViewIds.counterValue));
    }

    @Test
    public void calendarOpensOnTodaysMonth() {
        CalendarActivity activity = start(CalendarActivity.class, ResourceIds.calendarLabel);
        // Both sides are formatted with the same FULL date pattern, so only the day is compared.
        // Both the date text and the CalendarView's date must be today.
        DateFormat format = DateFormat.getDateInstance(DateFormat.FULL);
        CalendarView month = activity.findViewById(ViewIds.calendarMonth);
        assertEquals(format.format(new Date()), text(activity, ViewIds.calendarDate));
        assertEquals(format.format(new Date()), format.format(new Date(month.getDate())));
    }
}
