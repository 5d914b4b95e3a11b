/*
 * Decides whether work that asks for a metered network must wait, using the shared network state
 * tracker. hasConstraint selects work whose required network type is METERED. isConstrained
 * returns true while the current NetworkState fails that requirement.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkMeteredController
        extends ConstraintController {
    /**
     * Prefixed log tag used for the debug message logged before API 26.
     */
    private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean isConstrained(Object value) {
        // The tracker's value arrives as Object and is cast here; a value of any other type throws
        // ClassCastException.
        return isConstrained((NetworkState) value);
    }

    boolean isConstrained(NetworkState info) {
        // Before API 26 meteredness is not checked, so any connected network satisfies the
        // constraint and a debug message is logged on each evaluation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().debug(
                    TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !info.isConnected();
        } else {
            // From API 26 on, the constraint is met only by a connected metered network; for
            // example, a connected unmetered network still returns true and keeps the work
            // waiting.
            return !info.isConnected() || !info.isMetered();
        }
    }
}
