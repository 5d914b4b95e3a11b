/*
 * Binds a layout with a header binding, an image button, two linear layouts, a progress bar and a
 * RecyclerView, plus a list container reference. Each inflate overload creates the tree from the
 * layout resource and hands it to bind. bind finds each child by id, throws at the first one
 * missing, and builds the instance through a private constructor. The list container is not a
 * separate child. It is the root itself, so two fields refer to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ImageButtonListBinding {
    /**
     * Holds the same object as listContainer, because bind passes the cast root for both.
     */
    private final RelativeLayout root;
    public final IncludeBinding header;
    public final ImageButton imageButton;
    /**
     * firstLayout is found under first_layout, but secondLayout is found under second_list_layout.
     */
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    /**
     * Changes made through this field, such as visibility or padding, affect the whole layout,
     * because it is the root view.
     */
    public final RelativeLayout listContainer;
    public final ProgressBar progress;
    /**
     * Found under the item_list id.
     */
    public final RecyclerView recyclerView;

    /**
     * Private, so bind is the only caller, and it passes the same view for root and listContainer.
     */
    private ImageButtonListBinding(RelativeLayout root, IncludeBinding header, ImageButton imageButton,
                                   LinearLayout first, LinearLayout second, RelativeLayout listContainer,
                                   ProgressBar progress, RecyclerView list) {
        this.root = root;
        this.header = header;
        this.imageButton = imageButton;
        this.firstLayout = first;
        this.secondLayout = second;
        this.listContainer = listContainer;
        this.progress = progress;
        this.recyclerView = list;
    }

    public static ImageButtonListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageButtonListBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attach) {
        // parent only supplies layout params. Attaching is done by the explicit addView, and only
        // when attach is true, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.image_button_list, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the header, image button, two layouts, progress bar and list in that order. Each
     * absent id throws a NullPointerException naming its resource entry, and later ids are not
     * checked.
     */
    public static ImageButtonListBinding bind(View root) {
        View headerView = ViewBindings.findChildViewById(root, ViewIds.header);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.header));
        IncludeBinding headerBinding = IncludeBinding.bind(headerView);
        ImageButton imageButton = ViewBindings.findChildViewById(root, ViewIds.image_button);
        if (imageButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.image_button));
        LinearLayout firstLayout = ViewBindings.findChildViewById(root, ViewIds.first_layout);
        if (firstLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.first_layout));
        LinearLayout secondLayout = ViewBindings.findChildViewById(root, ViewIds.second_list_layout);
        if (secondLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.second_list_layout));
        // The root view itself also serves as the list container.
        RelativeLayout listContainer = (RelativeLayout) root;
        ProgressBar progress = ViewBindings.findChildViewById(root, ViewIds.progress);
        if (progress == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.progress));
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, ViewIds.item_list);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.item_list));
        // The cast root is passed twice, filling both the root and the listContainer parameters.
        return new ImageButtonListBinding(listContainer, headerBinding, imageButton, firstLayout, secondLayout,
                listContainer, progress, recyclerView);
    }

    /**
     * Returns the same instance as listContainer.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
