/*
 * Binds the edit form layout: one header binding, a submit button, two text inputs, a linear
 * content layout and a message text, each held in a final field. Either inflate overload creates
 * the view tree from the layout resource and then calls bind. bind finds each child by id in a
 * fixed order, throws at the first one missing, and passes the results to a private constructor.
 * Because bind is its only caller, every view field of an instance has been null-checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class EditFormBinding {
    /**
     * The inflated root, cast to RelativeLayout in bind and exposed through getRoot.
     */
    private final RelativeLayout root;
    public final IncludeBinding header;
    public final Button submitButton;
    /**
     * Both inputs are found under the edit_first_input and edit_second_input ids, not first_input
     * and second_input.
     */
    public final EditText firstInput;
    public final EditText secondInput;
    public final LinearLayout contentLayout;
    public final TextView messageText;

    /**
     * Private: instances come only from bind, which supplies the arguments in this order.
     */
    private EditFormBinding(RelativeLayout root, IncludeBinding header, Button submit,
                            EditText first, EditText second, LinearLayout content, TextView message) {
        this.root = root;
        this.header = header;
        this.submitButton = submit;
        this.firstInput = first;
        this.secondInput = second;
        this.contentLayout = content;
        this.messageText = message;
    }

    public static EditFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. The view is added to it only when
     * attach is true, and parent must be non-null in that case.
     */
    public static EditFormBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.edit_form, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the header first and the message text last. A missing view stops the bind with a
     * NullPointerException naming that view's resource entry, so only the first absent id is ever
     * reported.
     */
    public static EditFormBinding bind(View root) {
        View headerView = ViewBindings.findChildViewById(root, ViewIds.header);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.header));
        IncludeBinding headerBinding = IncludeBinding.bind(headerView);
        // The generic lookup infers its type from the variable it is assigned to. A widget of
        // another type under this id fails with ClassCastException at the assignment.
        Button submitButton = ViewBindings.findChildViewById(root, ViewIds.submit_button);
        if (submitButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.submit_button));
        EditText firstInput = ViewBindings.findChildViewById(root, ViewIds.edit_first_input);
        if (firstInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.edit_first_input));
        EditText secondInput = ViewBindings.findChildViewById(root, ViewIds.edit_second_input);
        if (secondInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.edit_second_input));
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, ViewIds.content_layout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.content_layout));
        TextView messageText = ViewBindings.findChildViewById(root, ViewIds.message_text);
        if (messageText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.message_text));
        // The root is cast to RelativeLayout only after all children are found.
        return new EditFormBinding((RelativeLayout) root, headerBinding, submitButton, firstInput, secondInput,
                contentLayout, messageText);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
