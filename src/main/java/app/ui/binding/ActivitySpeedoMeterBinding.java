/*
 * Inflates the activity_speedo_meter layout and looks up each of its named views once, keeping
 * them in public final fields so the screen can use them directly. inflate is the only way in: it
 * builds the root, and the private constructor then runs every lookup, failing on the first view
 * the layout lacks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import app.resources.R;

/**
 * Holds typed references to the views of the activity_speedo_meter layout.
 */
public final class ActivitySpeedoMeterBinding {
    private final RelativeLayout root;
    public final ArcProgress speedMeter;
    public final ProgressBar gpsProgress;
    public final Button btnSetLimit;
    public final Button btnStart;
    public final Button btnReset;
    public final Spinner spinnerUnit;
    public final EditText editSpeedLimit;
    public final TextView txtSpeed;
    public final TextView txtSpeedLimit;
    public final TextView txtSatellites;
    public final TextView txtAltitude;
    public final TextView txtAddress;
    public final TextView txtTime;
    public final TextView txtTopSpeed;
    public final TextView txtAverageSpeed;
    public final TextView txtDistance;

    /**
     * Lookups run in field order, so when several views are absent the error names the first one:
     * speed_meter before gps_progress, and so on down the list.
     */
    private ActivitySpeedoMeterBinding(RelativeLayout root) {
        this.root = root;
        speedMeter = find(root, R.id.speed_meter);
        gpsProgress = find(root, R.id.gps_progress);
        btnSetLimit = find(root, R.id.btn_set_limit);
        btnStart = find(root, R.id.btn_start);
        btnReset = find(root, R.id.btn_reset);
        spinnerUnit = find(root, R.id.spinner_unit);
        editSpeedLimit = find(root, R.id.edit_speed_limit);
        txtSpeed = find(root, R.id.txt_speed);
        txtSpeedLimit = find(root, R.id.txt_speed_limit);
        txtSatellites = find(root, R.id.txt_satellites);
        txtAltitude = find(root, R.id.txt_altitude);
        txtAddress = find(root, R.id.txt_address);
        txtTime = find(root, R.id.txt_time);
        txtTopSpeed = find(root, R.id.txt_top_speed);
        txtAverageSpeed = find(root, R.id.txt_average_speed);
        txtDistance = find(root, R.id.txt_distance);
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivitySpeedoMeterBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's own layout_ attributes have nothing to resolve
        // against. The cast throws ClassCastException if the layout's top view is not a
        // RelativeLayout.
        return new ActivitySpeedoMeterBinding(
                (RelativeLayout) inflater.inflate(R.layout.activity_speedo_meter, null, false));
    }

    /** Throws, naming the id, when the layout lacks the view. */
    private static <T extends View> T find(View root, int id) {
        // T is inferred from the field being assigned. A view of another class under this id
        // therefore throws ClassCastException at that assignment, not here. The root's
        // findViewById can also match the root itself.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
