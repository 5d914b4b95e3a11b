/*
 * Runs self-contained tool screens under Robolectric: periodic table, hex/RGB converter, countdown
 * timer, text to speech, battery details and random numbers. Values are written straight into
 * views and read back as text, toasts, played tones, started services or adapter rows. The helpers
 * text, type and click work on any activity by view id; type calls setText directly, so no key
 * events are involved. The timer tests rely on the paused main looper, so countdown ticks run only
 * when the test advances the clock.
 */
package com.fenratro.apps.timezones.core.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.apps.timezones.services.SpeechService;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import app.common.BatteryCapacityHelper;
import app.resources.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class PlainToolsTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void periodicTableShowsTheElements() {
        PeriodicTableActivity activity = Robolectric.buildActivity(PeriodicTableActivity.class).setup().get();
        assertEquals("Periodic table", activity.getSupportActionBar().getTitle());
        // Follows the first child down from the content view to the first non-group view, which
        // must be a TextView holding the whole table. The table text starts with "H " and ends
        // with "Lr".
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        String table = ((TextView) view).getText().toString();
        assertTrue(table.startsWith("H ") && table.contains("Fe") && table.endsWith("Lr"));
    }

    @Test
    public void hexAndRgbConvertBothWaysAndInvalidValuesAreRefused() {
        HexRgbConverterActivity activity = Robolectric.buildActivity(HexRgbConverterActivity.class).setup().get();
        assertEquals("Hex / RGB converter", activity.getSupportActionBar().getTitle());
        // FF, 80 and 00 in hex are 255, 128 and 0, and the divider takes that colour at full
        // alpha, 0xFFFF8000.
        type(activity, ViewIds.third_input, "FF8000");
        click(activity, ViewIds.first_button);
        assertEquals("RGB(255,128,0)", text(activity, ViewIds.title_text));
        assertEquals(0xFFFF8000, ((ColorDrawable) activity.findViewById(ViewIds.divider).getBackground()).getColor());

        // The fourth, second and first inputs are read as red, green and blue. 255, 8 and 0 give
        // lower-case "#ff0800", with 8 padded to "08".
        type(activity, ViewIds.fourth_input, "255");
        type(activity, ViewIds.second_input, "8");
        type(activity, ViewIds.first_input, "0");
        click(activity, ViewIds.third_button);
        assertEquals("#ff0800", text(activity, ViewIds.subtitle_text));
        assertEquals(0xFFFF0800, ((ColorDrawable) activity.findViewById(ViewIds.divider).getBackground()).getColor());

        // 256 is past the byte range, so the value is refused with a toast and the hex output is
        // left empty.
        type(activity, ViewIds.fourth_input, "256");
        click(activity, ViewIds.third_button);
        assertEquals("Invalid value", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, ViewIds.subtitle_text));
        // Clearing the recorded toasts means the next assertion can only pass on a toast shown by
        // the following click.
        ShadowToast.reset();
        // "GG" is not a hex digit pair, so this input is refused as well.
        type(activity, ViewIds.third_input, "GG0000");
        click(activity, ViewIds.first_button);
        assertEquals("Invalid value", ShadowToast.getTextOfLatestToast());

        // The second and fourth buttons each clear an input. The concatenated text is empty only
        // if both the third and fourth inputs are empty.
        click(activity, ViewIds.second_button);
        click(activity, ViewIds.fourth_button);
        assertEquals("", text(activity, ViewIds.third_input) + text(activity, ViewIds.fourth_input));
    }

    @Test
    public void timerCountsDownBeepsAndStops() {
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        // With both fields empty, setting the timer is refused with a toast.
        click(activity, ViewIds.btnFirst);
        assertEquals("Enter the minutes or the seconds", ShadowToast.getTextOfLatestToast());

        // 1 minute and 5 seconds shows as "01 : 05", with each part padded to two digits.
        type(activity, ViewIds.editFirst, "1");
        type(activity, ViewIds.editSecond, "5");
        click(activity, ViewIds.btnFirst);
        assertEquals("01 : 05", text(activity, ViewIds.title));
        // An empty minutes field with 2 seconds is accepted, so either field alone is enough.
        // Starting then turns the button into Stop and hides the input card.
        type(activity, ViewIds.editFirst, "");
        type(activity, ViewIds.editSecond, "2");
        click(activity, ViewIds.btnFirst);
        click(activity, ViewIds.btnSecond);
        assertEquals("Stop", text(activity, ViewIds.btnSecond));
        assertEquals(View.INVISIBLE, activity.findViewById(ViewIds.cardView).getVisibility());
        // From 2 s, the display reads 00 : 01 after 1.5 s. One more second reaches 00 : 00, and
        // the timer then stops by itself, restores Start and the card, and has played two tones.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00 : 01", text(activity, ViewIds.title));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00 : 00", text(activity, ViewIds.title));
        assertEquals("Start", text(activity, ViewIds.btnSecond));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.cardView).getVisibility());
        assertEquals(2, ShadowToneGenerator.getPlayedTones().size());

        // Set again to 2 s, started, and stopped after 0.5 s. Three more seconds must leave the
        // display at 00 : 02, so stopping also halts the countdown.
        click(activity, ViewIds.btnFirst);
        click(activity, ViewIds.btnSecond);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        click(activity, ViewIds.btnSecond);
        assertEquals("Start", text(activity, ViewIds.btnSecond));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00 : 02", text(activity, ViewIds.title));
    }

    @Test
    public void timerFollowsLateTicksAndDoesNotRerunAfterFinishing() {
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        type(activity, ViewIds.editSecond, "2");
        click(activity, ViewIds.btnFirst);
        click(activity, ViewIds.btnSecond);
        // The main thread was busy for 1.5 s, so the ticks in between never ran.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        // The clock was advanced without running queued messages. This single idle runs what is
        // now due, and the display must already read 00 : 01.
        shadowOf(getMainLooper()).idle();
        assertEquals("00 : 01", text(activity, ViewIds.title));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00 : 00", text(activity, ViewIds.title));
        // Once the timer has finished, pressing the second button must not start it again.
        click(activity, ViewIds.btnSecond);
        assertEquals("Start", text(activity, ViewIds.btnSecond));
    }

    @Test
    public void typedTextIsSpokenBySpeechService() {
        TextToSpeechActivity activity = Robolectric.buildActivity(TextToSpeechActivity.class).setup().get();
        type(activity, ViewIds.textToSpeechInput, "Good morning");
        click(activity, ViewIds.textToSpeechButton1);
        // The click hands the text to SpeechService through a started-service intent; the activity
        // does not speak it.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(SpeechService.class.getName(), intent.getComponent().getClassName());

        // The service is run by hand with the captured intent. The test completes text-to-speech
        // initialisation itself by calling the init listener with SUCCESS, and only then checks
        // the spoken text.
        Robolectric.buildService(SpeechService.class, intent).create().startCommand(0, 1);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Good morning", tts.getLastSpokenText());

        // The second button clears the input.
        click(activity, ViewIds.textToSpeechButton2);
        assertEquals("", text(activity, ViewIds.textToSpeechInput));
    }

    @Test
    public void batteryValuesComeFromTheBatteryBroadcast() {
        // The battery state is sent as a sticky broadcast before the activity exists, so the
        // receiver that the activity registers is handed this intent. Idling the looper lets the
        // delivery run.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        ActivityController<BatteryToolActivity> controller = Robolectric.buildActivity(BatteryToolActivity.class).setup();
        BatteryToolActivity activity = controller.get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        Map<String, String> rows = new HashMap<>();
        // Each position is bound into a fresh holder of view type 0, and the rows are collected as
        // key to value. Eight distinct keys are expected.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            rows.put(((TextView) row.findViewById(ViewIds.keyView)).getText().toString(),
                    ((TextView) row.findViewById(ViewIds.valueView)).getText().toString());
        }
        assertEquals(8, rows.size());
        // The capacity is computed by the same helper the screen uses, not given as a fixed
        // number.
        assertEquals(BatteryCapacityHelper.getCapacity(activity) + " mAh", rows.get("Battery capacity"));
        assertEquals("Li-ion", rows.get("Technology"));
        assertEquals("Good", rows.get("Health"));
        // Voltage 4123 shows as a float, "4123.0 mV". Temperature 315 is in tenths of a degree,
        // and the fraction is dropped, giving "31 C".
        assertEquals("4123.0 mV", rows.get("Voltage"));
        assertEquals("31 C", rows.get("Temperature"));
        assertEquals("USB", rows.get("Power source"));
        assertEquals("Charging", rows.get("Status"));
        // Level 80 on scale 100 gives "80%".
        assertEquals("80%", rows.get("Battery level"));

        // Once the screen is closed, its receiver no longer hears battery broadcasts.
        controller.pause().stop().destroy();
        // With the screen destroyed and its adapter cleared by hand, a later broadcast must leave
        // the adapter null.
        list.setAdapter(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 79));
        shadowOf(getMainLooper()).idle();
        assertNull(list.getAdapter());
    }

    @Test
    public void randomNumbersAreDistinctAndWithinTheBounds() {
        RandomNumberGeneratorActivity activity =
                Robolectric.buildActivity(RandomNumberGeneratorActivity.class).setup().get();
        // With no bounds entered, generation is refused with a toast.
        click(activity, ViewIds.saveButtonId);
        assertEquals("Please fill in the empty fields", ShadowToast.getTextOfLatestToast());

        // The noteId and primaryInputId fields hold the bounds 10 and 1, and the fifth radio
        // button asks for five numbers. A set of size 5 proves that all five values differ.
        type(activity, ViewIds.noteId, "10");
        type(activity, ViewIds.primaryInputId, "1");
        ((RadioButton) activity.findViewById(ViewIds.radioButton5Id)).setChecked(true);
        click(activity, ViewIds.saveButtonId);
        Set<Integer> numbers = new HashSet<>();
        for (String number : text(activity, ViewIds.footerId).split(", ")) {
            int value = Integer.parseInt(number);
            assertTrue(value >= 1 && value <= 10);
            numbers.add(value);
        }
        assertEquals(5, numbers.size());

        // With bounds −1 and 1 and five still selected, only three distinct values exist, and the
        // output is exactly those three. So the count is limited by the range size, and the bounds
        // may be given in either order.
        type(activity, ViewIds.noteId, "-1");
        type(activity, ViewIds.primaryInputId, "1");
        click(activity, ViewIds.saveButtonId);
        assertEquals(Set.of("-1", "0", "1"), new HashSet<>(java.util.Arrays.asList(text(activity, ViewIds.footerId).split(", "))));
    }
}
