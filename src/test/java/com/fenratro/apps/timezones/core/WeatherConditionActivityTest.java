/*
 * Drives the weather screen under Robolectric against a StubServer rule that answers the screen's
 * requests. Each test opens the activity through an intent that carries a location. Because
 * results arrive asynchronously, it polls with StubServer.await until the content or error layout
 * becomes visible, then reads the labels. The tests cover the city and country split, the
 * temperature and wind formats, and the Fahrenheit switch, whose choice is kept for a later
 * activity. They also cover the error row, and a retry once the server is back.
 */
package com.fenratro.apps.timezones.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import app.common.AppUtils;
import app.resources.ViewIds;
import network.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeatherConditionActivityTest {
    @Rule
    public StubServer server = new StubServer();

    /**
     * The location travels as the "WEATHER_LOCATION" extra. setup() runs the activity through
     * create, start and resume, so the load is already under way when the caller gets the
     * controller.
     */
    private static ActivityController<WeatherConditionActivity> open(String location) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherConditionActivity.class);
        intent.putExtra("WEATHER_LOCATION", location);
        return Robolectric.buildActivity(WeatherConditionActivity.class, intent).setup();
    }

    private static String text(WeatherConditionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCitysWeatherWithItsIcon() throws Exception {
        WeatherConditionActivity activity = open("London, United Kingdom").get();
        View content = activity.findViewById(ViewIds.layout2);
        // Waits rather than asserts, since the content layout turns visible only after the stub
        // response is handled; checking at once would race the load.
        StubServer.await(() -> content.getVisibility() == View.VISIBLE);
        // The input "London, United Kingdom" is split at the comma: label1 holds the city and
        // label4 the country.
        assertEquals("London", text(activity, ViewIds.label1));
        assertEquals("United Kingdom", text(activity, ViewIds.label4));
        // The patterns accept a leading minus and whole degrees only. The first argument puts the
        // actual text into the failure message.
        assertTrue(text(activity, ViewIds.label12), text(activity, ViewIds.label12).matches("-?\\d+°C"));
        assertTrue(text(activity, ViewIds.label6).matches("Feels like: -?\\d+°C"));
        assertTrue(text(activity, ViewIds.label15).matches("Wind: \\d+ km/h"));
        assertEquals(View.GONE, activity.findViewById(ViewIds.layout1).getVisibility());
        ImageView icon = activity.findViewById(ViewIds.icon);
        // The icon loads after the content, so a second wait is needed before the bitmap exists.
        // The assertion then expects it 64 pixels wide.
        StubServer.await(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap() != null);
        assertEquals(64, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void fahrenheitSwitchRedrawsAndIsSaved() throws Exception {
        WeatherConditionActivity activity = open("Dubai, United Arab Emirates").get();
        StubServer.await(() -> activity.findViewById(ViewIds.layout2).getVisibility() == View.VISIBLE);
        String celsius = text(activity, ViewIds.label12);
        // The switch redraws synchronously, so label12 is read straight after the click without
        // waiting.
        activity.findViewById(ViewIds.enableSwitch).performClick();
        String fahrenheit = text(activity, ViewIds.label12);
        assertTrue(fahrenheit.matches("\\d+°F"));
        double c = Double.parseDouble(celsius.replace("°C", ""));
        // Both readings are whole degrees, so the tolerance of 1.5 absorbs rounding. For example,
        // 30°C gives 30 × 9 / 5 + 32 = 86°F.
        assertEquals(c * 9 / 5 + 32, Double.parseDouble(fahrenheit.replace("°F", "")), 1.5);
        assertTrue(AppUtils.isFahrenheitTemperature(activity));

        // A freshly opened activity must show Fahrenheit on label16, which proves the switch state
        // was saved and read back.
        WeatherConditionActivity again = open("Dubai, United Arab Emirates").get();
        StubServer.await(() -> again.findViewById(ViewIds.layout2).getVisibility() == View.VISIBLE);
        assertTrue(text(again, ViewIds.label16).endsWith("°F"));
    }

    @Test
    public void unknownCityOrNoServiceShowsTheErrorRowAndRetryLoads() throws Exception {
        // An unknown place shows the error row layout1 and leaves the content layout2 hidden.
        WeatherConditionActivity unknown = open("Atlantis, Nowhere").get();
        StubServer.await(() -> unknown.findViewById(ViewIds.layout1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, unknown.findViewById(ViewIds.layout2).getVisibility());

        // Stopping the server makes the next load fail. It is restarted before btnBack is clicked,
        // and that click triggers the reload checked below.
        server.stop();
        WeatherConditionActivity activity = open("Tokyo, Japan").get();
        StubServer.await(() -> activity.findViewById(ViewIds.layout1).getVisibility() == View.VISIBLE);
        server.restart();
        activity.findViewById(ViewIds.btnBack).performClick();
        StubServer.await(() -> activity.findViewById(ViewIds.layout2).getVisibility() == View.VISIBLE);
        assertEquals("Tokyo", text(activity, ViewIds.label1));
        assertEquals(View.GONE, activity.findViewById(ViewIds.layout1).getVisibility());
    }
}
