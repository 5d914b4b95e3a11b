/*
 * Inflates the sign_in_form layout and exposes the ratio screen's title, four inputs and two fill
 * buttons as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Holds the views of sign_in_form: the ratio text, four inputs and the two fill buttons.
 */
public final class SignInFormBinding {
    private final View root;
    public final TextView titleText;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final Button primaryButton;
    public final Button secondaryButton;

    private SignInFormBinding(View root) {
        this.root = root;
        // findViewById returns null for an id that is not in the layout, and nothing checks for
        // that here. Such a field stays null until a caller uses it and fails.
        titleText = root.findViewById(ViewIds.title_text);
        firstInput = root.findViewById(ViewIds.first_input);
        secondInput = root.findViewById(ViewIds.second_input);
        thirdInput = root.findViewById(ViewIds.third_input);
        fourthInput = root.findViewById(ViewIds.fourth_input);
        // The buttons are found by the fillThirdInputButton and fillFourthInputButton ids but are
        // stored as primaryButton and secondaryButton.
        primaryButton = root.findViewById(ViewIds.fillThirdInputButton);
        secondaryButton = root.findViewById(ViewIds.fillFourthInputButton);
    }

    public static SignInFormBinding inflate(LayoutInflater inflater) {
        return new SignInFormBinding(inflater.inflate(LayoutIds.signInForm, null, false));
    }

    public View getRoot() {
        return root;
    }
}
