/*
 * Binds the tabs_pager layout: a RelativeLayout root with a toolbar include, a TabLayout and a
 * ViewPager. bind finds the include and both widgets by id and throws with the first missing id's
 * name, while rootView1 is simply the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TabsPagerBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A public handle on the same object as the private rootView and getRoot, not a separate child
   * view.
   */
  @NonNull
  public final RelativeLayout rootView1;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final IncludeBinding toolbarInclude;

  @NonNull
  public final ViewPager viewPager;

  private TabsPagerBinding(@NonNull RelativeLayout rootView, @NonNull IncludeBinding toolbarInclude,
      @NonNull RelativeLayout rootView1, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.rootView1 = rootView1;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned, not the parent, because attachToRoot is false; adding it to
    // parent afterwards requires a non-null parent.
    View root = inflater.inflate(LayoutIds.tabs_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsPagerBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    missingId: {
      id = ViewIds.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeBinding binding_toolbarInclude = IncludeBinding.bind(toolbarInclude);

      // Taken straight from the argument rather than looked up by id, so it can never be missing;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when the include, the tab layout and the pager were all found.
      return new TabsPagerBinding((RelativeLayout) rootView, binding_toolbarInclude, rootView1,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
