/*
 * Binds the timer_form layout's toolbar include, two buttons, a card, two text inputs, a linear
 * layout and a title view. inflate builds the tree and calls bind, which resolves each id in turn
 * and either builds the binding or throws with the first missing id's resource name. Several
 * fields have names that differ from the ids they are found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Holds direct references to the views of the timer_form layout so callers skip repeated lookups;
 * every field is non-null once bind returns.
 */
public final class TimerFormBinding {
  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final IncludeBinding toolbarInclude;

  /**
   * Parameter names follow the layout ids, and the fields rename some of them: btnSecond becomes
   * secondButton, editFirst and editSecond become firstInput and secondInput, and title becomes
   * titleView. btnFirst, cardView and layoutMain keep their names.
   */
  private TimerFormBinding(@NonNull RelativeLayout rootView, @NonNull IncludeBinding toolbarInclude,
      @NonNull Button btnFirst, @NonNull Button btnSecond, @NonNull CardView cardView,
      @NonNull EditText editFirst, @NonNull EditText editSecond, @NonNull LinearLayout layoutMain,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.btnFirst = btnFirst;
    this.secondButton = btnSecond;
    this.cardView = cardView;
    this.firstInput = editFirst;
    this.secondInput = editSecond;
    this.layoutMain = layoutMain;
    this.titleView = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // parameters for a particular parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the form's RelativeLayout root rather than parent;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.timer_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerFormBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    // The order of the seven lookups after the include decides which id is reported when several
    // are missing: if both editFirst and title are absent, the exception names editFirst.
    missingId: {
      id = ViewIds.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeBinding binding_toolbarInclude = IncludeBinding.bind(toolbarInclude);

      id = ViewIds.btnFirst;
      Button btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = ViewIds.btnSecond;
      Button btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.editFirst;
      // EditText lookups are typed by the assignment, so a view with this id that is not an
      // EditText throws ClassCastException rather than counting as missing.
      EditText editFirst = ViewBindings.findChildViewById(rootView, id);
      if (editFirst == null) {
        break missingId;
      }

      id = ViewIds.editSecond;
      EditText editSecond = ViewBindings.findChildViewById(rootView, id);
      if (editSecond == null) {
        break missingId;
      }

      id = ViewIds.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TimerFormBinding((RelativeLayout) rootView, binding_toolbarInclude, btnFirst,
          btnSecond, cardView, editFirst, editSecond, layoutMain, title);
    }
    // getResourceName converts the failed id to its package:type/entry form before it is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
