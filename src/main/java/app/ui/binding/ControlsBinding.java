/*
 * Inflates the controls layout and resolves each of the converter's views once into public final
 * fields. The constructor casts the root and then looks up every view through find. A binding
 * therefore exists only when the root is a RelativeLayout and none of the lookups came back empty.
 */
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
    public final Button retryButton;
    public final LinearLayout contentLayout;
    public final EditText amountInput;
    public final LinearLayout fromButton;
    public final ImageView fromIcon;
    public final TextView fromCode;
    public final Button swapButton;
    public final LinearLayout toButton;
    public final ImageView toIcon;
    public final TextView toCode;
    public final TextView resultText;
    public final TextView rateText;

    private ControlsBinding(View root) {
        // The cast comes first, so a root of another type throws ClassCastException before any
        // view is looked up.
        this.root = (RelativeLayout) root;
        this.progressBar = find(root, ViewIds.progressbar);
        this.errorLayout = find(root, ViewIds.errorLayout);
        // Several fields take ids under other names: retryButton is looked up by convertButton,
        // amountInput by search_input, and resultText by timeText. If those ids change in the
        // layout, these three lines must change with them.
        this.retryButton = find(root, ViewIds.convertButton);
        this.contentLayout = find(root, ViewIds.contentLayout);
        this.amountInput = find(root, ViewIds.search_input);
        this.fromButton = find(root, ViewIds.fromButton);
        this.fromIcon = find(root, ViewIds.fromIcon);
        this.fromCode = find(root, ViewIds.fromCode);
        this.swapButton = find(root, ViewIds.swapButton);
        this.toButton = find(root, ViewIds.toButton);
        this.toIcon = find(root, ViewIds.toIcon);
        this.toCode = find(root, ViewIds.toCode);
        this.resultText = find(root, ViewIds.timeText);
        this.rateText = find(root, ViewIds.rateText);
    }

    private static <T extends View> T find(View root, int id) {
        // The first missing id stops construction with a NullPointerException naming that id.
        // findChildViewById skips the root itself and searches only below it.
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
