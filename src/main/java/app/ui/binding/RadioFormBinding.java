/*
 * Wraps the radio-form layout in typed view references. inflate and inflateAttached inflate
 * LayoutIds.radioForm and pass the result to bind. bind checks twelve views under the root in a
 * fixed order: the include view, a button, two text fields, a layout, five radio buttons, a group
 * and a status text. It then builds the instance. Several fields are looked up by ids named
 * differently from the fields, such as saveButtonId for submitButton and footerId for statusView.
 * Any missing view stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class RadioFormBinding {
    private final RelativeLayout rootView;
    public final IncludeBinding toolbar;
    public final Button submitButton;
    public final EditText nameField;
    public final EditText noteField;
    public final LinearLayout optionsLayout;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;
    public final RadioGroup radioGroup;
    public final TextView statusView;

    private RadioFormBinding(RelativeLayout rootView, IncludeBinding toolbar, Button submitButton,
            EditText nameField, EditText noteField, LinearLayout optionsLayout,
            RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3,
            RadioButton radioButton4, RadioButton radioButton5, RadioGroup radioGroup,
            TextView statusView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.noteField = noteField;
        this.optionsLayout = optionsLayout;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioGroup = radioGroup;
        this.statusView = statusView;
    }


    /**
     * Each lookup is nested in the previous null check, and id is reassigned just before it, so
     * the thrown message names the first view missing in lookup order. For example, if all five
     * radio buttons are found but the group is not, id equals ViewIds.radioGroupId when control
     * reaches the throw.
     */
    public static RadioFormBinding bind(View rootView) {
        int id = ViewIds.includeId;
        View includeView = ViewBindings.findChildViewById(rootView, id);
        if (includeView != null) {
            // The include view is handed to IncludeBinding.bind before any other lookup, so that
            // call runs even when a later view turns out to be missing.
            IncludeBinding toolbar = IncludeBinding.bind(includeView);
            id = ViewIds.saveButtonId;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = ViewIds.primaryInputId;
                EditText nameField = ViewBindings.findChildViewById(rootView, id);
                if (nameField != null) {
                    id = ViewIds.noteId;
                    EditText noteField = ViewBindings.findChildViewById(rootView, id);
                    if (noteField != null) {
                        id = ViewIds.formLayoutId;
                        LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
                        if (optionsLayout != null) {
                            // The five radio buttons are each looked up under rootView rather than
                            // inside radioGroup, and radioGroup itself is checked only after all
                            // five are found.
                            id = ViewIds.radioButton1Id;
                            RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
                            if (radioButton1 != null) {
                                id = ViewIds.radioButton2Id;
                                RadioButton radioButton2 =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (radioButton2 != null) {
                                    id = ViewIds.radioButton3Id;
                                    RadioButton radioButton3 =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (radioButton3 != null) {
                                        id = ViewIds.radioButton4Id;
                                        RadioButton radioButton4 =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (radioButton4 != null) {
                                            id = ViewIds.radioButton5Id;
                                            RadioButton radioButton5 =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (radioButton5 != null) {
                                                id = ViewIds.radioGroupId;
                                                RadioGroup radioGroup =
                                                        ViewBindings.findChildViewById(rootView, id);
                                                if (radioGroup != null) {
                                                    id = ViewIds.footerId;
                                                    TextView statusView =
                                                            ViewBindings.findChildViewById(rootView, id);
                                                    if (statusView != null) {
                                                        // This cast happens only once all twelve lookups
                                                        // succeed, so a root that is not a RelativeLayout
                                                        // throws ClassCastException here rather than the
                                                        // missing-view exception.
                                                        return new RadioFormBinding((RelativeLayout) rootView,
                                                                toolbar, submitButton, nameField, noteField,
                                                                optionsLayout, radioButton1, radioButton2,
                                                                radioButton3, radioButton4, radioButton5,
                                                                radioGroup, statusView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If several views are absent, only the first one in lookup order appears in the message.
        throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(id));
    }


    public static RadioFormBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the view is neither attached nor given layout parameters
        // from a container.
        return inflateAttached(inflater, null, false);
    }


    public static RadioFormBinding inflateAttached(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root is used only for layout parameters during inflation; attaching happens afterwards
        // through addView, so bind gets the inflated view itself. root must be non-null when
        // attachToRoot is true, or addView throws NullPointerException.
        View rootView = inflater.inflate(LayoutIds.radioForm, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Returns the RelativeLayout that was given to bind.
     */
    public RelativeLayout getRootView() {
        return rootView;
    }
}
