package app.ui.binding;

import android.view.View;

/**
 * Binds the header layout that the screens include at their top.
 */
public final class IncludeBinding {
    private final View rootView;

    private IncludeBinding(View rootView) {
        this.rootView = rootView;
    }

    public static IncludeBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludeBinding(rootView);
    }

    public View getRoot() {
        return rootView;
    }
}
