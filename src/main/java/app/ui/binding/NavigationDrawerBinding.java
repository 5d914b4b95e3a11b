/*
 * Inflates the navigation_drawer layout and checks for its navigation view, bottom bar and
 * fragment frame, in that order. The nested checks keep the last id tried in id, so a single throw
 * at the end can name whichever view was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Holds the views of the home screen: the drawer, its navigation menu, the bottom bar and the
 * banner frame.
 */
public final class NavigationDrawerBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final View bottomBar;
    public final FrameLayout fragmentFrame;

    private NavigationDrawerBinding(DrawerLayout rootView, NavigationView navigationView,
            View bottomBar, FrameLayout fragmentFrame) {
        this.rootView = rootView;
        // drawerLayout and rootView are the same object, the inflated root, kept under both names.
        this.drawerLayout = rootView;
        this.navigationView = navigationView;
        this.bottomBar = bottomBar;
        this.fragmentFrame = fragmentFrame;
    }

    public static NavigationDrawerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.navigation_drawer, null, false);
        // Example: if the navigation view is found but the bottom bar is not, id still holds
        // bottom_bar when control falls out of the ifs, and the message names that id.
        int id = ViewIds.navigation_view;
        NavigationView navigationView = ViewBindings.findChildViewById(root, id);
        if (navigationView != null) {
            id = ViewIds.bottom_bar;
            View bottomBar = ViewBindings.findChildViewById(root, id);
            if (bottomBar != null) {
                id = ViewIds.fragment_frame;
                FrameLayout fragmentFrame = ViewBindings.findChildViewById(root, id);
                if (fragmentFrame != null) {
                    // The DrawerLayout cast happens only after all three views have been found.
                    return new NavigationDrawerBinding((DrawerLayout) root, navigationView,
                            bottomBar, fragmentFrame);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
    }

    public DrawerLayout getRoot() {
        return rootView;
    }
}
