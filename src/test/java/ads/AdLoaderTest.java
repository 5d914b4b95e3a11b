/*
 * Tests AdLoader.load under Robolectric. The load helper waits on a latch until one of the two
 * callbacks runs, recording which thread ran it and a tagged result string. The tests check that
 * successes come off the calling thread with distinct response ids, and that a missing format goes
 * to the failure callback.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Loads and waits; the result is "ok:<response id>" or "fail:<message>". */
    private String load(AdFormat format, AdRequest request, AtomicReference<Thread> thread)
            throws InterruptedException {
        // Counted down by whichever callback runs, so the await below can return.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> result = new AtomicReference<>();
        AdLoader.load(context, format, request, new AdLoadCallback() {
            @Override
            public void onFailure(String s) {
                // The calling thread is recorded so a test can check that the callback ran on
                // another one.
                thread.set(Thread.currentThread());
                result.set("fail:" + s);
                done.countDown();
            }

            @Override
            public void onSuccess(AdLoader adLoader) {
                thread.set(Thread.currentThread());
                result.set("ok:" + adLoader.getResponseId());
                done.countDown();
            }
        });
        // Fails the test when neither callback runs within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void loadSucceedsOffTheCallingThreadWithAResponseId() throws Exception {
        AtomicReference<Thread> thread = new AtomicReference<>();
        String first = load(AdFormat.BANNER, new AdRequest.Builder().build(), thread);
        // The response id of a banner begins with "banner:".
        assertTrue(first, first.startsWith("ok:banner:"));
        assertNotSame(Thread.currentThread(), thread.get());
        // A null request is passed on and still loads, with its own id.
        String second = load(AdFormat.BANNER, null, thread);
        assertTrue(second.startsWith("ok:banner:"));
        // Two loads must not share a response id.
        assertTrue(!first.equals(second));
    }

    @Test
    public void loadWithoutAnAdKindReachesTheFailureCallback() throws Exception {
        String result = load(null, new AdRequest.Builder().build(), new AtomicReference<>());
        // A null format must reach onFailure with exactly this message.
        assertEquals("fail:Internal Error: no ad format given.", result);
    }
}
