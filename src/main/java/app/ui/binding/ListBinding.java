/*
 * Binds the list layout: inflate and inflateAttached inflate LayoutIds.list and pass the view to
 * bind. bind requires the include view and a RecyclerView under the root, and stores the root
 * itself as the container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ListBinding {
    private final RelativeLayout rootView;
    public final IncludeBinding toolbar;
    public final RelativeLayout container;
    public final RecyclerView recyclerView;

    private ListBinding(RelativeLayout rootView, IncludeBinding toolbar,
            RelativeLayout container, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.recyclerView = recyclerView;
    }


    /**
     * There are only two lookups, and id holds whichever one failed: a missing include reports
     * ViewIds.includeId, and a missing list reports ViewIds.recyclerViewId.
     */
    public static ListBinding bind(View rootView) {
        int id = ViewIds.includeId;
        View includeView = ViewBindings.findChildViewById(rootView, id);
        if (includeView != null) {
            IncludeBinding toolbar = IncludeBinding.bind(includeView);
            // The root view doubles as the container
            RelativeLayout container = (RelativeLayout) rootView;
            // The cast above runs before this lookup, so a root that is not a RelativeLayout fails
            // with ClassCastException even when the list view is missing.
            id = ViewIds.recyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // rootView and container are the same object, so getRoot() and container
                // always return one view.
                return new ListBinding(container, toolbar, container, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + 
                rootView.getResources().getResourceName(id));
    }


    public static ListBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }


    public static ListBinding inflateAttached(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // root only supplies layout parameters here; the view is added to root separately, and
        // only when attachToRoot is true.
        View rootView = inflater.inflate(LayoutIds.list, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
