/*
 * Inflates the dialog layout and keeps its two panels, two labels and action button in fields for
 * the date difference screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Holds the views of the date difference layout: two tappable panels with their date labels and
 * the action button.
 */
public final class DialogBinding {
    private final View root;
    public final View leftPanel;
    public final View rightPanel;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final Button actionButton;

    private DialogBinding(View root) {
        this.root = root;
        // These lookups are unchecked. An id the layout lacks leaves its field null, and the
        // failure shows only when a caller uses that field. The root is kept as a plain View, so
        // no cast can fail.
        leftPanel = root.findViewById(ViewIds.leftPanel);
        rightPanel = root.findViewById(ViewIds.rightPanel);
        labelOne = root.findViewById(ViewIds.first_label);
        labelTwo = root.findViewById(ViewIds.second_label);
        actionButton = root.findViewById(ViewIds.actionButton);
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        return new DialogBinding(inflater.inflate(LayoutIds.dialog, null, false));
    }

    public View getRoot() {
        return root;
    }
}
