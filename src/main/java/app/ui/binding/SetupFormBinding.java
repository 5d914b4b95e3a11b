/*
 * Gives typed access to the views of the setup-form layout. inflate and inflateAttached inflate
 * LayoutIds.setupForm and call bind, which requires the include view plus eight views, among them
 * two spinners and three text views. bind passes them all to the private constructor. A missing
 * view raises a NullPointerException that names it, and a root that is not a RelativeLayout fails
 * on the final cast.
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

public final class SetupFormBinding {
    private final RelativeLayout rootView;
    public final IncludeBinding toolbar;
    public final Button submitButton;
    public final EditText inputField;
    public final LinearLayout formLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatSpinner firstSpinner;
    public final AppCompatSpinner secondSpinner;
    public final TextView footerView;

    private SetupFormBinding(RelativeLayout rootView, IncludeBinding toolbar, Button submitButton,
            EditText inputField, LinearLayout formLayout, TextView titleView, TextView subtitleView,
            AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner, TextView footerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.formLayout = formLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.footerView = footerView;
    }


    /**
     * Each lookup is nested in the previous null check, and id is set just before it, so the
     * exception names the first view not found. For example, if titleView is found but
     * subtitleView is not, id is ViewIds.subtitleId at the throw, and the later spinner and footer
     * lookups never run.
     */
    public static SetupFormBinding bind(View rootView) {
        int id = ViewIds.includeId;
        View includeView = ViewBindings.findChildViewById(rootView, id);
        if (includeView != null) {
            IncludeBinding toolbar = IncludeBinding.bind(includeView);
            id = ViewIds.submitButtonId;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = ViewIds.inputFieldId;
                EditText inputField = ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                    id = ViewIds.formLayoutId;
                    LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
                    if (formLayout != null) {
                        id = ViewIds.titleId;
                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = ViewIds.subtitleId;
                            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleView != null) {
                                // The two spinners have distinct ids and are looked up in order,
                                // firstSpinnerId then secondSpinnerId; if both are missing, only
                                // the first is reported.
                                id = ViewIds.firstSpinnerId;
                                AppCompatSpinner firstSpinner =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (firstSpinner != null) {
                                    id = ViewIds.secondSpinnerId;
                                    AppCompatSpinner secondSpinner =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (secondSpinner != null) {
                                        id = ViewIds.footerId;
                                        TextView footerView = ViewBindings.findChildViewById(rootView, id);
                                        if (footerView != null) {
                                            // The cast runs only after all nine lookups succeed,
                                            // so a root that is not a RelativeLayout throws
                                            // ClassCastException here instead of the missing-view
                                            // exception.
                                            return new SetupFormBinding((RelativeLayout) rootView, toolbar,
                                                    submitButton, inputField, formLayout, titleView, subtitleView,
                                                    firstSpinner, secondSpinner, footerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(id));
    }


    public static SetupFormBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated view is not attached and gets no layout parameters from a
        // container.
        return inflateAttached(inflater, null, false);
    }


    public static SetupFormBinding inflateAttached(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflating with root but false takes layout parameters from root without attaching, and
        // the optional addView below attaches it; root must be non-null when attachToRoot is true,
        // or addView throws NullPointerException.
        View rootView = inflater.inflate(LayoutIds.setupForm, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
