package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Holds the views of the currency converter's layout, controls: the amount, the from and to
 * choices with their icons and codes, swap, the result and rate lines, and the error row's retry.
 */
public final class ControlsBinding {
    private final RelativeLayout root;
    public final ProgressBar progressBar;
    public final LinearLayout errorLayout;
    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final EditText searchInput;
    public final LinearLayout playButton;
    public final ImageView coverArt;
    public final TextView artistText;
    public final Button nextButton;
    public final LinearLayout selectorButton;
    public final ImageView thumbnail;
    public final TextView durationText;
    public final TextView timeText;
    public final TextView titleText;

    private ControlsBinding(View root) {
        this.root = (RelativeLayout) root;
        this.progressBar = find(root, ViewIds.progressbar);
        this.errorLayout = find(root, ViewIds.errorLayout);
        this.actionButton = find(root, ViewIds.convertButton);
        this.contentLayout = find(root, ViewIds.contentLayout);
        this.searchInput = find(root, ViewIds.search_input);
        this.playButton = find(root, ViewIds.fromButton);
        this.coverArt = find(root, ViewIds.fromIcon);
        this.artistText = find(root, ViewIds.fromCode);
        this.nextButton = find(root, ViewIds.swapButton);
        this.selectorButton = find(root, ViewIds.toButton);
        this.thumbnail = find(root, ViewIds.toIcon);
        this.durationText = find(root, ViewIds.toCode);
        this.timeText = find(root, ViewIds.timeText);
        this.titleText = find(root, ViewIds.rateText);
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static ControlsBinding inflate(LayoutInflater inflater) {
        return new ControlsBinding(inflater.inflate(LayoutIds.controls, null, false));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
