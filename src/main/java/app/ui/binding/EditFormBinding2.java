/*
 * Gives typed access to the views of the edit-form layout. inflate delegates to inflateAttached,
 * which inflates LayoutIds.editForm, optionally adds it to a parent and passes it to bind. bind
 * finds the include view and eight more views by id under the root and hands them to the private
 * constructor. Instances come only from bind, and each field is fixed once built. A missing view
 * ends binding with a NullPointerException that names its resource.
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

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class EditFormBinding2 {
    private final RelativeLayout rootView;
    public final IncludeBinding toolbar;
    public final Button submitButton;
    public final EditText nameField;
    public final EditText emailField;
    public final EditText phoneField;
    public final LinearLayout detailsLayout;
    public final TextView headerView;
    public final AppCompatSpinner categorySpinner;
    public final TextView footerView;

    private EditFormBinding2(RelativeLayout rootView, IncludeBinding toolbar, Button submitButton,
            EditText nameField, EditText emailField, EditText phoneField,
            LinearLayout detailsLayout, TextView headerView,
            AppCompatSpinner categorySpinner, TextView footerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.detailsLayout = detailsLayout;
        this.headerView = headerView;
        this.categorySpinner = categorySpinner;
        this.footerView = footerView;
    }


    /**
     * Each lookup is nested inside the previous null check, and id is reassigned just before it,
     * so when a check fails id still holds the view that was not found. For example, if the
     * include view and submit button are found but the name field is not, control falls to the
     * throw with id equal to ViewIds.nameId.
     */
    public static EditFormBinding2 bind(View rootView) {
        int id = ViewIds.includeId;
        View includeView = ViewBindings.findChildViewById(rootView, id);
        if (includeView != null) {
            IncludeBinding toolbar = IncludeBinding.bind(includeView);
            id = ViewIds.submitButtonId;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = ViewIds.nameId;
                EditText nameField = ViewBindings.findChildViewById(rootView, id);
                if (nameField != null) {
                    id = ViewIds.emailId;
                    EditText emailField = ViewBindings.findChildViewById(rootView, id);
                    if (emailField != null) {
                        id = ViewIds.phoneId;
                        EditText phoneField = ViewBindings.findChildViewById(rootView, id);
                        if (phoneField != null) {
                            id = ViewIds.formLayoutId;
                            LinearLayout detailsLayout =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (detailsLayout != null) {
                                id = ViewIds.headerId;
                                TextView headerView = ViewBindings.findChildViewById(rootView, id);
                                if (headerView != null) {
                                    id = ViewIds.categorySpinnerId;
                                    AppCompatSpinner categorySpinner =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (categorySpinner != null) {
                                        id = ViewIds.footerId;
                                        TextView footerView = ViewBindings.findChildViewById(rootView, id);
                                        if (footerView != null) {
                                            // The cast runs only after every lookup succeeds, so
                                            // rootView must be a RelativeLayout or this throws
                                            // ClassCastException instead of the missing-view
                                            // exception.
                                            return new EditFormBinding2((RelativeLayout) rootView, toolbar,
                                                    submitButton, nameField, emailField, phoneField,
                                                    detailsLayout, headerView, categorySpinner, footerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and only the first missing view in
        // lookup order is reported, even if later ones are missing too.
        throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(id));
    }


    public static EditFormBinding2 inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated view gets no layout parameters from a container and
        // is not attached.
        return inflateAttached(inflater, null, false);
    }


    public static EditFormBinding2 inflateAttached(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing root with false lets the inflater take layout parameters from root without
        // attaching, so bind receives the inflated view itself; root must be non-null when
        // attachToRoot is true, or addView throws NullPointerException.
        View rootView = inflater.inflate(LayoutIds.editForm, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
