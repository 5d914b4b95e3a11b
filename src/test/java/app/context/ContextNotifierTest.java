/*
 * Tests ContextNotifier: listeners added before a context is set are called on setContext,
 * listeners added while one is set are called at once, and after clearContext new listeners are
 * not called.
 */
package app.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextNotifierTest {
    @Test
    public void earlyListenersAreToldOnSetAndLateOnesAtOnceUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        ContextNotifier notifier = new ContextNotifier();
        List<Context> early = new ArrayList<>();
        List<Context> late = new ArrayList<>();
        List<Context> afterClear = new ArrayList<>();

        notifier.addListener(early::add);
        // No context is set yet, so adding a listener calls nothing.
        assertEquals(0, early.size());
        notifier.setContext(context);
        assertEquals(1, early.size());
        assertSame(context, early.get(0));

        notifier.addListener(late::add);
        // A context is already set, so the late listener is called with it right away.
        assertEquals(1, late.size());
        assertSame(context, late.get(0));

        notifier.clearContext();
        notifier.addListener(afterClear::add);
        // After clearContext the new listener gets nothing, and the early listener was not called
        // a second time.
        assertEquals(0, afterClear.size());
        assertEquals(1, early.size());
    }
}
