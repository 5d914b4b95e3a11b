package constraints;

import android.content.Context;
import android.os.Build;

import work.Logger;
import work.NetworkType;

import network.NetworkInfo;

import trackers.ConstraintTrackers;

import model.WorkSpec;

import taskexecutor.TaskExecutor;

/**
 * Handles work that requires a METERED network, using the same network state tracker as the
 * connected check.
 */
public class NetworkMeteredController
        extends ConstraintController {
    private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean isConstrained(Object value) {
        NetworkInfo network = (NetworkInfo) value;
        return i(network);
    }

    boolean i(NetworkInfo info) {
        // Before API 26 meteredness is not checked, so any connected network satisfies the
        // constraint and a warning is logged on each evaluation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().a(
                    TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !info.isConnected();
        } else {
            // Constrained unless the network is both connected and metered.
            return !info.isConnected() || !info.isMetered();
        }
    }
}
