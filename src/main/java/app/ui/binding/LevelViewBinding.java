/*
 * Binds a layout that holds a header binding and one LevelView, a custom view. The inflate
 * overloads build the tree from the layout resource and pass it to bind, which finds both children
 * by id, throws if either is missing, and creates the instance through a private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.fenratro.apps.timezones.views.LevelView;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LevelViewBinding {
    private final RelativeLayout root;
    public final IncludeBinding header;
    /**
     * The custom level view, exposed directly for callers to drive.
     */
    public final LevelView levelView;

    private LevelViewBinding(RelativeLayout root, IncludeBinding header, LevelView levelView) {
        this.root = root;
        this.header = header;
        this.levelView = levelView;
    }

    public static LevelViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches to parent through addView only when attach is true, so parent must then be
     * non-null.
     */
    public static LevelViewBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.level_view_layout, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The header is checked before the level view. If both are missing, only the header is named
     * in the exception.
     */
    public static LevelViewBinding bind(View root) {
        View headerView = ViewBindings.findChildViewById(root, ViewIds.header);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.header));
        IncludeBinding headerBinding = IncludeBinding.bind(headerView);
        // The view under level_view must be a LevelView. Otherwise the assignment throws
        // ClassCastException.
        LevelView levelView = ViewBindings.findChildViewById(root, ViewIds.level_view);
        if (levelView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.level_view));
        // The root is cast to RelativeLayout only after both lookups succeed.
        return new LevelViewBinding((RelativeLayout) root, headerBinding, levelView);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
