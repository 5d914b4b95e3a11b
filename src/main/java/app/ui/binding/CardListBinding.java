/*
 * Inflates the card_list layout, checks that it holds the recycler view, and exposes that list
 * together with the root linear layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Binding for the card_list layout: a list in a card.
 */
public final class CardListBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;

    private CardListBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static CardListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.card_list, null, false);
        // findChildViewById searches only below the root. A missing list stops inflation with the
        // resource name of the id, so every returned binding has a non-null recyclerView.
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, ViewIds.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.recyclerView));
        }
        // The LinearLayout cast runs after the lookup, so a wrong root type fails only once the
        // list has been found.
        return new CardListBinding((LinearLayout) root, recyclerView);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
