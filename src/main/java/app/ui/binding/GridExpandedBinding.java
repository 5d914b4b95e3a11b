/*
 * Binds the grid_expanded layout, whose LinearLayout root contains one GridViewExpanded found by
 * id. inflate creates the tree and passes it to bind, which throws with the id's resource name if
 * the grid is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fenratro.apps.timezones.views.GridViewExpanded;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class GridExpandedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridViewExpanded gridView;

  private GridExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewExpanded gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned; with attachToParent true it is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(LayoutIds.grid_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridExpandedBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    // With a single lookup, reaching the code after this block means the grid was not found.
    missingId: {
      id = ViewIds.gridView;
      GridViewExpanded gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is handed a root that is not a LinearLayout.
      return new GridExpandedBinding((LinearLayout) rootView, gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
