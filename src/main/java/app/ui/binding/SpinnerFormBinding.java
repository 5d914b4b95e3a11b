/*
 * Inflates the spinner_form layout and holds its title, shape spinner, three inputs, action button
 * and footer text as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Holds the views of spinner_form: a title, a shape spinner, three inputs, the action button and
 * the footer result text.
 */
public final class SpinnerFormBinding {
    private final View root;
    public final TextView titleText;
    public final Spinner spinner;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final Button actionButton;
    public final TextView footerText;

    private SpinnerFormBinding(View root) {
        this.root = root;
        // The title and input ids are the same ones SignInFormBinding uses. Each lookup searches
        // only this binding's own root, so the shared ids never pick up views from the other form.
        // Missing ids leave their fields null.
        titleText = root.findViewById(ViewIds.title_text);
        // spinner comes from firstSpinnerId, and footerText comes from footerLabel.
        spinner = root.findViewById(ViewIds.firstSpinnerId);
        firstInput = root.findViewById(ViewIds.first_input);
        secondInput = root.findViewById(ViewIds.second_input);
        thirdInput = root.findViewById(ViewIds.third_input);
        actionButton = root.findViewById(ViewIds.actionButton);
        footerText = root.findViewById(ViewIds.footerLabel);
    }

    public static SpinnerFormBinding inflate(LayoutInflater inflater) {
        return new SpinnerFormBinding(inflater.inflate(LayoutIds.spinnerForm, null, false));
    }

    public View getRoot() {
        return root;
    }
}
