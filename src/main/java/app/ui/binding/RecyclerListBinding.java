/*
 * Binds a list layout with a header binding, an action button, a search input, two linear layouts,
 * a progress bar, a RecyclerView and an empty-state text, plus a list container reference. The
 * inflate overloads build the tree from the layout resource and delegate to bind. bind finds the
 * children by id, throws at the first one missing, and builds the instance through a private
 * constructor. The list container is the root view itself, so root and listContainer hold the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class RecyclerListBinding {
    /**
     * Set from the same cast view as listContainer.
     */
    private final RelativeLayout root;
    public final IncludeBinding header;
    public final Button actionButton;
    public final EditText searchInput;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    /**
     * Layout changes made through this field apply to the whole screen, because it is the root.
     */
    public final RelativeLayout listContainer;
    public final ProgressBar progress;
    /**
     * Found under the recycler_view id.
     */
    public final RecyclerView recyclerView;
    /**
     * Found under empty_text. Like every other child, it must exist or bind throws.
     */
    public final TextView emptyText;

    /**
     * Private. bind is the only caller and passes the cast root for both root and listContainer.
     */
    private RecyclerListBinding(RelativeLayout root, IncludeBinding header, Button actionButton,
                                EditText searchInput, LinearLayout first, LinearLayout second,
                                RelativeLayout listContainer, ProgressBar progress, RecyclerView list,
                                TextView empty) {
        this.root = root;
        this.header = header;
        this.actionButton = actionButton;
        this.searchInput = searchInput;
        this.firstLayout = first;
        this.secondLayout = second;
        this.listContainer = listContainer;
        this.progress = progress;
        this.recyclerView = list;
        this.emptyText = empty;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params, and the view is attached through addView only when
     * attach is true. parent must be non-null in that case.
     */
    public static RecyclerListBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.recycler_list, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the header, action button, search input, two layouts, progress bar, list and empty
     * text in that order. Each absent id throws a NullPointerException naming its resource entry,
     * so only the first one missing is reported.
     */
    public static RecyclerListBinding bind(View root) {
        View headerView = ViewBindings.findChildViewById(root, ViewIds.header);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.header));
        IncludeBinding headerBinding = IncludeBinding.bind(headerView);
        Button actionButton = ViewBindings.findChildViewById(root, ViewIds.action_button);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.action_button));
        EditText searchInput = ViewBindings.findChildViewById(root, ViewIds.search_input);
        if (searchInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.search_input));
        LinearLayout firstLayout = ViewBindings.findChildViewById(root, ViewIds.first_layout);
        if (firstLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.first_layout));
        LinearLayout secondLayout = ViewBindings.findChildViewById(root, ViewIds.second_layout);
        if (secondLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.second_layout));
        // The root view itself also serves as the list container.
        RelativeLayout listContainer = (RelativeLayout) root;
        ProgressBar progress = ViewBindings.findChildViewById(root, ViewIds.progress);
        if (progress == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.progress));
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, ViewIds.recycler_view);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.recycler_view));
        TextView emptyText = ViewBindings.findChildViewById(root, ViewIds.empty_text);
        if (emptyText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.empty_text));
        // The cast root fills both the root and listContainer arguments.
        return new RecyclerListBinding(listContainer, headerBinding, actionButton, searchInput, firstLayout,
                secondLayout, listContainer, progress, recyclerView, emptyText);
    }

    /**
     * Returns the same instance as listContainer.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
