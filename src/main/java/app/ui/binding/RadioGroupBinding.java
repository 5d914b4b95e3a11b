/*
 * Binds a layout with a header binding, a frame, three radio buttons and a radio group, each in a
 * final field. Either inflate overload builds the tree from the layout resource and passes it to
 * bind. bind finds each child by id in a fixed order, throws at the first one missing, and creates
 * the instance through a private constructor, so every view field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class RadioGroupBinding {
    private final RelativeLayout root;
    public final IncludeBinding header;
    public final FrameLayout frame;
    /**
     * The three radio buttons match first_radio through third_radio. This class does not check
     * whether they sit inside radioGroup.
     */
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RadioGroup radioGroup;

    /**
     * Private and positional. The three RadioButton parameters share one type, so their order must
     * match the call in bind.
     */
    private RadioGroupBinding(RelativeLayout root, IncludeBinding header, FrameLayout frame,
                              RadioButton first, RadioButton second, RadioButton third, RadioGroup group) {
        this.root = root;
        this.header = header;
        this.frame = frame;
        this.firstRadio = first;
        this.secondRadio = second;
        this.thirdRadio = third;
        this.radioGroup = group;
    }

    public static RadioGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation. The view is added to it only when
     * attach is true, which requires parent to be non-null.
     */
    public static RadioGroupBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.radio_group_layout, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the header, frame, three radios and group in that order. The first absent id throws a
     * NullPointerException naming its resource entry.
     */
    public static RadioGroupBinding bind(View root) {
        View headerView = ViewBindings.findChildViewById(root, ViewIds.header);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.header));
        IncludeBinding headerBinding = IncludeBinding.bind(headerView);
        FrameLayout frame = ViewBindings.findChildViewById(root, ViewIds.frame);
        if (frame == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.frame));
        // The assignment sets the generic lookup's type. A non-RadioButton view under this id
        // fails with ClassCastException.
        RadioButton firstRadio = ViewBindings.findChildViewById(root, ViewIds.first_radio);
        if (firstRadio == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.first_radio));
        RadioButton secondRadio = ViewBindings.findChildViewById(root, ViewIds.second_radio);
        if (secondRadio == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.second_radio));
        RadioButton thirdRadio = ViewBindings.findChildViewById(root, ViewIds.third_radio);
        if (thirdRadio == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.third_radio));
        RadioGroup radioGroup = ViewBindings.findChildViewById(root, ViewIds.radio_group);
        if (radioGroup == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.radio_group));
        // The RelativeLayout cast of root comes last, after all children are found.
        return new RadioGroupBinding((RelativeLayout) root, headerBinding, frame, firstRadio, secondRadio, thirdRadio, radioGroup);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
