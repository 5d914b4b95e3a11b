/*
 * Binds the chart screen's layout to typed fields: three buttons, a LineChart, an input field, an
 * ArcProgress, a ProgressBar, a panel, two row layouts, a spinner, eleven value texts and an
 * included toolbar. bind searches rootView for 23 children in a fixed order, each search inside
 * the previous null check. It casts the root to RelativeLayout only once all of them are found.
 * The first absent view stops the chain and is named in a NullPointerException. The inflate
 * methods build the tree from the chart layout and pass it to bind, the only caller of the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds only view references. Every field is final and set once, so a binding stays tied to the
 * tree it was built from.
 */
public final class ChartScreenBinding
{
    /**
     * The root passed to bind after its cast to RelativeLayout. It is private and read through
     * getRoot.
     */
    private final RelativeLayout root;
    public final Button actionButton1;
    public final Button actionButton2;
    public final Button actionButton3;
    /**
     * chart holds the view with id chartLine. Because findChildViewById is generic, the LineChart
     * type comes from the assignment in bind. A view with that id but another class throws
     * ClassCastException there instead of being reported as missing.
     */
    public final LineChart chart;
    public final EditText inputField;
    /**
     * Two distinct progress views: progressView is the ArcProgress found under chartProgress, and
     * progressBar is the ProgressBar found under chartProgressBar.
     */
    public final ArcProgress progressView;
    public final ProgressBar progressBar;
    /**
     * A RelativeLayout below the root, found under chartPanel. It is a different view from root
     * even though both share a type.
     */
    public final RelativeLayout panel;
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    public final AppCompatSpinner spinner;
    public final IncludeBinding toolbar;
    /**
     * valueTextN holds the view with id chartValueN. Fields and parameters list them in string
     * order of their names (1, 10, 11, 2 to 9), and the constructor call in bind must follow that
     * order.
     */
    public final TextView valueText1;
    public final TextView valueText10;
    public final TextView valueText11;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;
    public final TextView valueText5;
    public final TextView valueText6;
    public final TextView valueText7;
    public final TextView valueText8;
    public final TextView valueText9;

    /**
     * Takes 24 arguments in field order. Many neighbouring parameters share a type, so two swapped
     * TextView or Button arguments still compile but put views in the wrong fields.
     */
    private ChartScreenBinding(
        final RelativeLayout root,
        final Button actionButton1,
        final Button actionButton2,
        final Button actionButton3,
        final LineChart chart,
        final EditText inputField,
        final ArcProgress progressView,
        final ProgressBar progressBar,
        final RelativeLayout panel,
        final LinearLayout rowLayout1,
        final LinearLayout rowLayout2,
        final AppCompatSpinner spinner,
        final IncludeBinding toolbar,
        final TextView valueText1,
        final TextView valueText10,
        final TextView valueText11,
        final TextView valueText2,
        final TextView valueText3,
        final TextView valueText4,
        final TextView valueText5,
        final TextView valueText6,
        final TextView valueText7,
        final TextView valueText8,
        final TextView valueText9
    ) {
        this.root = root;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
        this.chart = chart;
        this.inputField = inputField;
        this.progressView = progressView;
        this.progressBar = progressBar;
        this.panel = panel;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.valueText1 = valueText1;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Precondition: rootView is a RelativeLayout holding all 23 required ids below it. Each step
     * stores the next id in id and then searches for it. Only a non-null result opens the next
     * block, so falling out of the nesting means the last id stored is the one not found. Each
     * search walks the tree again, so a successful bind makes 23 separate searches.
     */
    public static ChartScreenBinding bind(final View rootView) {
        int id = ViewIds.toolbar;
        final View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView != null) {
            // IncludeBinding.bind runs on the toolbar view before any other child is searched. It
            // has therefore already run whenever a later missing view makes bind throw.
            final IncludeBinding toolbar = IncludeBinding.bind(toolbarView);
            id = ViewIds.chartProgress;
            // The ArcProgress is second in the chain, ahead of the buttons. If chartProgress and
            // chartButton1 are both absent, only chartProgress is reported.
            final ArcProgress progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView != null) {
                id = ViewIds.chartButton1;
                final Button actionButton1 = ViewBindings.findChildViewById(rootView, id);
                if (actionButton1 != null) {
                    id = ViewIds.chartButton2;
                    final Button actionButton2 = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton2 != null) {
                        id = ViewIds.chartButton3;
                        final Button actionButton3 = ViewBindings.findChildViewById(rootView, id);
                        if (actionButton3 != null) {
                            id = ViewIds.chartLine;
                            final LineChart chart = ViewBindings.findChildViewById(rootView, id);
                            if (chart != null) {
                                id = ViewIds.chartInput;
                                final EditText inputField = ViewBindings.findChildViewById(rootView, id);
                                if (inputField != null) {
                                    id = ViewIds.chartProgressBar;
                                    final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                        id = ViewIds.chartPanel;
                                        final RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
                                        if (panel != null) {
                                            id = ViewIds.chartRow1;
                                            final LinearLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
                                            if (rowLayout1 != null) {
                                                id = ViewIds.chartRow2;
                                                final LinearLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                if (rowLayout2 != null) {
                                                    id = ViewIds.chartSpinner;
                                                    // Assigned as AppCompatSpinner. A view of another
                                                    // class under chartSpinner fails with
                                                    // ClassCastException rather than the missing-view
                                                    // message.
                                                    final AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
                                                    if (spinner != null) {
                                                        id = ViewIds.chartValue1;
                                                        // The eleven value texts are searched one after
                                                        // another, from chartValue1 to chartValue11. A
                                                        // layout missing only chartValue10 reports it after
                                                        // values 1 to 9 have been found and discarded.
                                                        final TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (valueText1 != null) {
                                                            id = ViewIds.chartValue2;
                                                            final TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (valueText2 != null) {
                                                                id = ViewIds.chartValue3;
                                                                final TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (valueText3 != null) {
                                                                    id = ViewIds.chartValue4;
                                                                    final TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (valueText4 != null) {
                                                                        id = ViewIds.chartValue5;
                                                                        final TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (valueText5 != null) {
                                                                            id = ViewIds.chartValue6;
                                                                            final TextView valueText6 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (valueText6 != null) {
                                                                                id = ViewIds.chartValue7;
                                                                                final TextView valueText7 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (valueText7 != null) {
                                                                                    id = ViewIds.chartValue8;
                                                                                    final TextView valueText8 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (valueText8 != null) {
                                                                                        id = ViewIds.chartValue9;
                                                                                        final TextView valueText9 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (valueText9 != null) {
                                                                                            id = ViewIds.chartValue10;
                                                                                            final TextView valueText10 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (valueText10 != null) {
                                                                                                id = ViewIds.chartValue11;
                                                                                                final TextView valueText11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (valueText11 != null) {
                                                                                                    // The root is cast only here, after all 23 searches
                                                                                                    // succeed, so a root of another type fails with
                                                                                                    // ClassCastException at the very end. Arguments
                                                                                                    // follow the constructor's parameter order, not the
                                                                                                    // search order: progressView is found second but
                                                                                                    // passed seventh.
                                                                                                    return new ChartScreenBinding((RelativeLayout) rootView, actionButton1, actionButton2, actionButton3, chart, inputField, progressView, progressBar, panel, rowLayout1, rowLayout2, spinner, toolbar, valueText1, valueText10, valueText11, valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8, valueText9);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null search, since every success returns above. getResourceName
        // turns the stored id into its resource name for the message. For example, with the
        // toolbar found and chartProgress absent, id holds chartProgress here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes produce no layout params, and
     * the view is not attached.
     */
    public static ChartScreenBinding inflate(final LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * viewGroup only supplies layout params to the inflater, which never attaches. Attaching is
     * done by addView when attachToParent is true, and viewGroup must then be non-null. The view
     * is added before bind runs, so if bind throws, the view stays in viewGroup.
     */
    public static ChartScreenBinding inflateWithParent(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(LayoutIds.chartScreen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
