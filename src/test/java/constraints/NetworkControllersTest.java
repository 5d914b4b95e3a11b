/*
 * Checks two network constraint controllers against WorkManager's model. Each controller claims a
 * WorkSpec only for its own required network type. Each reports the work as constrained unless the
 * given NetworkState meets its need. The tests run under Robolectric and share a helper that
 * builds a WorkSpec with a single network requirement.
 */
package constraints;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Runnable::run makes tasks run at once on the calling thread, so the controllers need no
     * looper or background thread here.
     */
    private final WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);

    private static WorkSpec spec(NetworkType type) {
        WorkSpec spec = new WorkSpec("id", "Worker");
        spec.constraints = new Constraints.Builder().setRequiredNetworkType(type).build();
        return spec;
    }

    @Test
    public void connectedControllerNeedsAConnectedValidatedNetwork() {
        NetworkConnectedController controller = new NetworkConnectedController(context, executor);
        assertTrue(controller.hasConstraint(spec(NetworkType.CONNECTED)));
        assertFalse(controller.hasConstraint(spec(NetworkType.METERED)));

        // The NetworkState flags are connected, validated, metered and not roaming; only connected
        // and validated together free the work.
        assertFalse(controller.isConstrained(new NetworkState(true, true, false, true)));
        assertTrue(controller.isConstrained(new NetworkState(true, false, false, true)));
        assertTrue(controller.isConstrained(new NetworkState(false, true, false, true)));
    }

    @Test
    public void meteredControllerNeedsAConnectedMeteredNetwork() {
        NetworkMeteredController controller = new NetworkMeteredController(context, executor);
        assertTrue(controller.hasConstraint(spec(NetworkType.METERED)));
        assertFalse(controller.hasConstraint(spec(NetworkType.CONNECTED)));

        // Here validated is false yet the work is free: a connected metered network is enough for
        // this controller.
        assertFalse(controller.isConstrained(new NetworkState(true, false, true, true)));
        assertTrue(controller.isConstrained(new NetworkState(true, true, false, true)));
        assertTrue(controller.isConstrained(new NetworkState(false, false, true, true)));
    }
}
