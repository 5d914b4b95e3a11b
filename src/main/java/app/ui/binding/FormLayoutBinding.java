/*
 * Binds the form layout: a header binding, four buttons, four text inputs, a linear content
 * layout, a title, a subtitle and a divider. Each inflate overload builds the tree from the layout
 * resource and delegates to bind. bind finds every child by id in a fixed order, throws on the
 * first missing one, and hands all of them to a private constructor, so each view field of an
 * instance is non-null. Nothing changes after construction, and the only other behaviour is
 * getRoot.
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

public final class FormLayoutBinding {
    /**
     * The top-level view, cast to RelativeLayout during bind and returned by getRoot.
     */
    private final RelativeLayout root;
    public final IncludeBinding header;
    /**
     * Buttons and inputs are numbered in lookup order and matched to first_button through
     * fourth_button and first_input through fourth_input.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Typed only as View, so the element under the divider id may be any widget. Callers get just
     * the base View API on it.
     */
    public final View divider;

    /**
     * Private and positional. The four buttons and four inputs share types, so the call in bind
     * must keep this order or they would land in the wrong fields without any error.
     */
    private FormLayoutBinding(RelativeLayout root, IncludeBinding header, Button first, Button second,
                              Button third, Button fourth, EditText f1, EditText f2, EditText f3, EditText f4,
                              LinearLayout content, TextView title, TextView subtitle, View div) {
        this.root = root;
        this.header = header;
        this.firstButton = first;
        this.secondButton = second;
        this.thirdButton = third;
        this.fourthButton = fourth;
        this.firstInput = f1;
        this.secondInput = f2;
        this.thirdInput = f3;
        this.fourthInput = f4;
        this.contentLayout = content;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.divider = div;
    }

    /**
     * With no parent, the root element's layout attributes are not turned into layout params until
     * the view joins a container.
     */
    public static FormLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent shapes the layout params. The view is attached
     * only through the addView below.
     */
    public static FormLayoutBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.form_layout, parent, false);
        // parent must be non-null whenever attach is true, since addView is called on it.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs thirteen lookups after the header, each followed by a null check. The first absent id
     * throws a NullPointerException naming its resource entry, and later ids are not checked. For
     * example, if both first_button and divider are absent, only first_button is reported.
     */
    public static FormLayoutBinding bind(View root) {
        // The header is found and bound before anything else, so its absence ends the bind first.
        View headerView = ViewBindings.findChildViewById(root, ViewIds.header);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.header));
        IncludeBinding headerBinding = IncludeBinding.bind(headerView);
        // The assignment fixes the generic lookup's type. A view of a different class under this
        // id fails with ClassCastException.
        Button firstButton = ViewBindings.findChildViewById(root, ViewIds.first_button);
        if (firstButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.first_button));
        Button secondButton = ViewBindings.findChildViewById(root, ViewIds.second_button);
        if (secondButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.second_button));
        Button thirdButton = ViewBindings.findChildViewById(root, ViewIds.third_button);
        if (thirdButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.third_button));
        Button fourthButton = ViewBindings.findChildViewById(root, ViewIds.fourth_button);
        if (fourthButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.fourth_button));
        EditText firstInput = ViewBindings.findChildViewById(root, ViewIds.first_input);
        if (firstInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.first_input));
        EditText secondInput = ViewBindings.findChildViewById(root, ViewIds.second_input);
        if (secondInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.second_input));
        EditText thirdInput = ViewBindings.findChildViewById(root, ViewIds.third_input);
        if (thirdInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.third_input));
        EditText fourthInput = ViewBindings.findChildViewById(root, ViewIds.fourth_input);
        if (fourthInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.fourth_input));
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, ViewIds.content_layout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.content_layout));
        TextView titleText = ViewBindings.findChildViewById(root, ViewIds.title_text);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.title_text));
        TextView subtitleText = ViewBindings.findChildViewById(root, ViewIds.subtitle_text);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.subtitle_text));
        // Any view type passes here, because the divider is stored as a plain View.
        View divider = ViewBindings.findChildViewById(root, ViewIds.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.divider));
        // The RelativeLayout cast of root happens only after every child has been found.
        return new FormLayoutBinding((RelativeLayout) root, headerBinding, firstButton, secondButton, thirdButton, fourthButton,
                firstInput, secondInput, thirdInput, fourthInput, contentLayout, titleText, subtitleText, divider);
    }

    /**
     * Returns the inflated root, which contains every bound child.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
