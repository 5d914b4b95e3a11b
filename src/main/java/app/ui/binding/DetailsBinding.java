/*
 * Wraps the details layout, binding its toolbar include, back button, switch, icon, three linear
 * layouts, progress bar and sixteen text views as final fields. inflate creates the view tree and
 * passes its root to bind. bind resolves every view by id in a fixed sequence and only then calls
 * the private constructor; otherwise it throws with the name of the first id it could not find.
 * Besides the fields named after the layout ids, the class has a second set of names that refer to
 * the same back button, icon, progress bar and rows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class DetailsBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final TextView label14;

  @NonNull
  public final TextView label15;

  @NonNull
  public final TextView label16;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * Reachable only through getRoot; holds the view given to bind after its cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar showProgressBar;

  @NonNull
  public final IncludeBinding toolbarInclude;

  /**
   * The names the weather screen reads: its retry button, condition icon and progress bar, and
   * layout1 to layout3 as its error, content and day/night rows.
   */
  public final ImageButton backButton;
  public final ImageView iconView;
  public final ProgressBar progressBar;
  public final LinearLayout rowOne, rowTwo, rowThree;

  private DetailsBinding(@NonNull RelativeLayout rootView, @NonNull IncludeBinding toolbarInclude,
      @NonNull ImageButton btnBack, @NonNull Switch enableSwitch, @NonNull ImageView icon,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull ProgressBar showProgressBar, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9, @NonNull TextView label10, @NonNull TextView label11,
      @NonNull TextView label12, @NonNull TextView label13, @NonNull TextView label14,
      @NonNull TextView label15, @NonNull TextView label16) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.btnBack = btnBack;
    this.enableSwitch = enableSwitch;
    this.icon = icon;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.showProgressBar = showProgressBar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    // The aliases get the same objects as btnBack, icon, showProgressBar and layout1 to layout3,
    // not copies, so a change made through either name affects the one view.
    this.backButton = btnBack;
    this.iconView = icon;
    this.progressBar = showProgressBar;
    this.rowOne = layout1;
    this.rowTwo = layout2;
    this.rowThree = layout3;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root's layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so inflate returns the layout's own root; a given parent only
    // decides which kind of layout parameters are built.
    View root = inflater.inflate(LayoutIds.details, parent, false);
    // Attaching is done here with addView, which needs parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was not found.
    int id;
    // A labeled block gives all twenty-four lookups one shared failure path: each lookup records
    // its id before searching and breaks on null, and leaving the block this way means some view
    // was missing.
    missingId: {
      id = ViewIds.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      IncludeBinding binding_toolbarInclude = IncludeBinding.bind(toolbarInclude);

      id = ViewIds.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.enableSwitch;
      // Like every lookup here, the Switch is typed by the assignment, so a view of another class
      // under this id throws ClassCastException instead of counting as missing.
      Switch enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = ViewIds.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = ViewIds.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = ViewIds.showProgressBar;
      ProgressBar showProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (showProgressBar == null) {
        break missingId;
      }

      // The sixteen labels are checked in numeric order, so when several are absent the
      // lowest-numbered one is reported; if label9 and label3 are both missing, the message names
      // label3's id.
      id = ViewIds.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ViewIds.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ViewIds.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ViewIds.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ViewIds.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ViewIds.label6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ViewIds.label7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = ViewIds.label8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = ViewIds.label9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = ViewIds.label10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = ViewIds.label11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = ViewIds.label12;
      TextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = ViewIds.label13;
      TextView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      id = ViewIds.label14;
      TextView label14 = ViewBindings.findChildViewById(rootView, id);
      if (label14 == null) {
        break missingId;
      }

      id = ViewIds.label15;
      TextView label15 = ViewBindings.findChildViewById(rootView, id);
      if (label15 == null) {
        break missingId;
      }

      id = ViewIds.label16;
      TextView label16 = ViewBindings.findChildViewById(rootView, id);
      if (label16 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view. The argument order must match
      // the constructor's parameter list, which differs from the order the fields are declared in.
      return new DetailsBinding((RelativeLayout) rootView, binding_toolbarInclude, btnBack,
          enableSwitch, icon, layout1, layout2, layout3, showProgressBar, label1, label2, label3,
          label4, label5, label6, label7, label8, label9, label10, label11, label12, label13,
          label14, label15, label16);
    }
    // Runs only after a break, with id holding the lookup that failed; the failure is reported as
    // a NullPointerException carrying that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
