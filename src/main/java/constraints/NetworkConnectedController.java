/*
 * Decides whether work that needs a connected network must wait, using the shared network state
 * tracker. hasConstraint picks out work whose required network type is CONNECTED. isConstrained
 * reports true while the current NetworkState does not meet that requirement.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkConnectedController extends
        ConstraintController {
    public NetworkConnectedController(Context context,
                                      TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean isConstrained(Object value) {
        // The tracker's value arrives as Object and is cast here; a value of any other type throws
        // ClassCastException.
        return isConstrained((NetworkState) value);
    }

    // From API 26 on the network must also be validated, not only connected.
    boolean isConstrained(NetworkState network) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return !network.isConnected()
                    || !network.isValidated();
        } else {
            return !network.isConnected();
        }
    }
}
