package com.fenratro.apps.timezones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import app.common.RatePrompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeZoneConverterApplicationTest {
    @Test
    public void interstitialIsShownOnceThenReloaded() {
        TimeZoneConverterApplication app = (TimeZoneConverterApplication) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AtomicInteger finished = new AtomicInteger();
        RatePrompt.instance.setInterstitialShown(false);

        // No ad yet: the caller goes on at once and a load starts.
        app.showAd(activity, finished::incrementAndGet);
        assertEquals(1, finished.get());
        shadowOf(Looper.getMainLooper()).idle();

        // A loaded ad is shown; a second request while it is on screen is ignored.
        app.showAd(activity, finished::incrementAndGet);
        app.showAd(activity, finished::incrementAndGet);
        assertEquals(1, finished.get());
        assertFalse(RatePrompt.instance.isInterstitialShown());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, finished.get());
        assertTrue(RatePrompt.instance.isInterstitialShown());

        // Dismissal loaded the next ad, so the next request shows it rather than going on at once.
        app.showAd(activity, finished::incrementAndGet);
        assertEquals(2, finished.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, finished.get());
    }
}
