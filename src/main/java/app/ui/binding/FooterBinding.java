/*
 * Binds the footer layout: a LinearLayout root holding a button, a RelativeLayout content area and
 * a label. Only the three-argument inflate exists, and bind finds each view by id, throwing with
 * the name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FooterBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  private final LinearLayout rootView;

  private FooterBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull RelativeLayout contentLayout, @NonNull TextView footerLabel) {
    this.rootView = rootView;
    // The view found under ViewIds.button is exposed as actionButton.
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.footerLabel = footerLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the returned view the footer's own root,
    // which bind casts to LinearLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    // Lookups run button, contentLayout, footerLabel; the first null one ends the block, and its
    // id goes into the exception.
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      return new FooterBinding((LinearLayout) rootView, button, contentLayout, footerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
