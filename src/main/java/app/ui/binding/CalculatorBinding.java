/*
 * Binds the calculator screen's layout to typed fields, one per required view: 21 buttons, 20
 * value texts, four row layouts, a header, a footer, a header row, a content layout, title and
 * subtitle texts and an included toolbar. bind casts the root to RelativeLayout first. It then
 * looks up 52 children by id in one fixed order, nesting each lookup inside the null check of the
 * one before. The first null lookup ends the chain and is reported by a NullPointerException
 * naming that id, and any later missing views go unreported. inflate and inflateWithParent create
 * the tree from the calculator layout and hand it to bind, which alone calls the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.views.AutofitTextView;

/**
 * Holds only view references. All fields are final and set once by the private constructor, which
 * only bind calls, so a binding always reflects the tree it was built from.
 */
public final class CalculatorBinding
{
    /**
     * The root given to bind, cast to RelativeLayout. The same object is also passed for
     * container, so getRoot() and container are always the same view. It is private and read only
     * through getRoot.
     */
    private final RelativeLayout root;
    /**
     * actionButtonN holds the view found under calculatorButtonN. The fields are declared in
     * string order of their names (1, 10 to 19, 2, 20, 21, 3 to 9), and the constructor's
     * parameters follow that same order. bind, however, looks the buttons up in numeric order,
     * interleaved with other views.
     */
    public final Button actionButton1;
    public final Button actionButton10;
    public final Button actionButton11;
    public final Button actionButton12;
    public final Button actionButton13;
    public final Button actionButton14;
    public final Button actionButton15;
    public final Button actionButton16;
    public final Button actionButton17;
    public final Button actionButton18;
    public final Button actionButton19;
    public final Button actionButton2;
    public final Button actionButton20;
    public final Button actionButton21;
    public final Button actionButton3;
    public final Button actionButton4;
    public final Button actionButton5;
    public final Button actionButton6;
    public final Button actionButton7;
    public final Button actionButton8;
    public final Button actionButton9;
    /**
     * Found under calculatorHeaderRow as the 13th of 52 lookups, between buttons 6 and 7. It is a
     * different view from headerLayout, which comes from calculatorHeader and is looked up first.
     */
    public final LinearLayout headerRow;
    /**
     * Never searched for: bind stores the cast root here as well as in root, so this field always
     * holds the same RelativeLayout that getRoot returns.
     */
    public final RelativeLayout container;
    /**
     * From calculatorHeader, the first lookup. If it is missing, no other view is searched and the
     * message names this id.
     */
    public final LinearLayout headerLayout;
    /**
     * From calculatorFooter, the second lookup, reached only once the header has been found.
     */
    public final LinearLayout footerLayout;
    /**
     * A ConstraintLayout found under calculatorContent as the sixth lookup. Its type comes from
     * the assignment in bind, so a view of another class under that id throws ClassCastException
     * there.
     */
    public final ConstraintLayout contentLayout;
    /**
     * rowLayoutN comes from calculatorRowN. The rows are not looked up together: rows 1 and 2
     * follow button 8, row 3 follows button 14, and row 4 follows the twentieth value text. Their
     * positions in the failure order therefore differ widely.
     */
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    public final LinearLayout rowLayout3;
    public final LinearLayout rowLayout4;
    /**
     * Holds the IncludeBinding built from the view under the toolbar id, not that view itself. No
     * field of this class keeps the raw toolbar view.
     */
    public final IncludeBinding toolbar;
    /**
     * titleText and subtitleText are AutofitTextView views from calculatorTitle and
     * calculatorSubtitle, the fourth and fifth lookups. A view of another class under either id
     * fails with ClassCastException in bind instead of being reported as missing.
     */
    public final AutofitTextView titleText;
    public final AutofitTextView subtitleText;
    /**
     * valueTextN holds the view found under calculatorValueN. They are declared in the same string
     * order as the buttons (1, 10 to 19, 2, 20, 3 to 9), but they are searched in numeric order as
     * one unbroken run, lookups 28 to 47.
     */
    public final TextView valueText1;
    public final TextView valueText10;
    public final TextView valueText11;
    public final TextView valueText12;
    public final TextView valueText13;
    public final TextView valueText14;
    public final TextView valueText15;
    public final TextView valueText16;
    public final TextView valueText17;
    public final TextView valueText18;
    public final TextView valueText19;
    public final TextView valueText2;
    public final TextView valueText20;
    public final TextView valueText3;
    public final TextView valueText4;
    public final TextView valueText5;
    public final TextView valueText6;
    public final TextView valueText7;
    public final TextView valueText8;
    public final TextView valueText9;

    /**
     * Takes 54 arguments in field-declaration order. Only bind's null tests guarantee that they
     * are non-null; nothing is checked here. Runs of same-typed parameters mean that two swapped
     * Button or TextView arguments still compile but put views in the wrong fields. A new view
     * therefore needs a field, a parameter here, and an argument at the matching position in
     * bind's call.
     */
    private CalculatorBinding(
        final RelativeLayout root,
        final Button actionButton1,
        final Button actionButton10,
        final Button actionButton11,
        final Button actionButton12,
        final Button actionButton13,
        final Button actionButton14,
        final Button actionButton15,
        final Button actionButton16,
        final Button actionButton17,
        final Button actionButton18,
        final Button actionButton19,
        final Button actionButton2,
        final Button actionButton20,
        final Button actionButton21,
        final Button actionButton3,
        final Button actionButton4,
        final Button actionButton5,
        final Button actionButton6,
        final Button actionButton7,
        final Button actionButton8,
        final Button actionButton9,
        final LinearLayout headerRow,
        final RelativeLayout container,
        final LinearLayout headerLayout,
        final LinearLayout footerLayout,
        final ConstraintLayout contentLayout,
        final LinearLayout rowLayout1,
        final LinearLayout rowLayout2,
        final LinearLayout rowLayout3,
        final LinearLayout rowLayout4,
        final IncludeBinding toolbar,
        final AutofitTextView titleText,
        final AutofitTextView subtitleText,
        final TextView valueText1,
        final TextView valueText10,
        final TextView valueText11,
        final TextView valueText12,
        final TextView valueText13,
        final TextView valueText14,
        final TextView valueText15,
        final TextView valueText16,
        final TextView valueText17,
        final TextView valueText18,
        final TextView valueText19,
        final TextView valueText2,
        final TextView valueText20,
        final TextView valueText3,
        final TextView valueText4,
        final TextView valueText5,
        final TextView valueText6,
        final TextView valueText7,
        final TextView valueText8,
        final TextView valueText9
    ) {
        // Each field keeps the exact reference bind found, with no copy or validation, so every
        // field points into the live view tree.
        this.root = root;
        this.actionButton1 = actionButton1;
        this.actionButton10 = actionButton10;
        this.actionButton11 = actionButton11;
        this.actionButton12 = actionButton12;
        this.actionButton13 = actionButton13;
        this.actionButton14 = actionButton14;
        this.actionButton15 = actionButton15;
        this.actionButton16 = actionButton16;
        this.actionButton17 = actionButton17;
        this.actionButton18 = actionButton18;
        this.actionButton19 = actionButton19;
        this.actionButton2 = actionButton2;
        this.actionButton20 = actionButton20;
        this.actionButton21 = actionButton21;
        this.actionButton3 = actionButton3;
        this.actionButton4 = actionButton4;
        this.actionButton5 = actionButton5;
        this.actionButton6 = actionButton6;
        this.actionButton7 = actionButton7;
        this.actionButton8 = actionButton8;
        this.actionButton9 = actionButton9;
        this.headerRow = headerRow;
        this.container = container;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText1 = valueText1;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.valueText12 = valueText12;
        this.valueText13 = valueText13;
        this.valueText14 = valueText14;
        this.valueText15 = valueText15;
        this.valueText16 = valueText16;
        this.valueText17 = valueText17;
        this.valueText18 = valueText18;
        this.valueText19 = valueText19;
        this.valueText2 = valueText2;
        this.valueText20 = valueText20;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
    }

    /**
     * Returns the RelativeLayout that bind received, which is also held in container.
     */
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Precondition: rootView is a RelativeLayout whose tree holds all 52 required ids. Each step
     * first stores the next id in id and then calls ViewBindings.findChildViewById, which returns
     * the matching view below rootView or null. Only a non-null result opens the next nested
     * block. When every view is found, the method returns from the innermost block. Otherwise it
     * falls through to the throw, with id naming the first view not found.
     */
    public static CalculatorBinding bind(final View rootView) {
        // The cast comes before any search. A root of another type fails at once with
        // ClassCastException, and no missing-view message is built.
        final RelativeLayout container = (RelativeLayout) rootView;
        // id is one variable reused for every step and must be set before its search. If a step
        // searched without updating it, a failure there would be reported under the previous
        // view's id. Each search walks the tree below rootView again, so a successful bind makes
        // 52 separate searches.
        int id = ViewIds.calculatorHeader;
        // findChildViewById is generic, so the declared type of the variable selects the cast. A
        // view under calculatorHeader that is not a LinearLayout throws ClassCastException here
        // rather than counting as missing.
        final LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = ViewIds.calculatorFooter;
            // Second lookup. For example, a layout without both header and footer reports only
            // calculatorHeader, because this line is never reached.
            final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout != null) {
                id = ViewIds.toolbar;
                // Fetched as a plain View, since it is only handed to IncludeBinding.bind and is
                // not stored itself.
                final View toolbarView = ViewBindings.findChildViewById(rootView, id);
                if (toolbarView != null) {
                    // IncludeBinding.bind runs here, before the remaining 49 lookups. It has
                    // therefore already run on the toolbar view whenever a later missing view
                    // makes bind throw.
                    final IncludeBinding toolbar = IncludeBinding.bind(toolbarView);
                    id = ViewIds.calculatorTitle;
                    final AutofitTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds.calculatorSubtitle;
                        final AutofitTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = ViewIds.calculatorContent;
                            // Sixth lookup and the last of the fixed screen parts. From here on,
                            // buttons, rows and value texts are interleaved in the lookup order.
                            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                            if (contentLayout != null) {
                                id = ViewIds.calculatorButton1;
                                // Buttons 1 to 6 are searched in numeric order as lookups 7 to 12.
                                // A layout missing button 4 reports calculatorButton4 after
                                // buttons 1 to 3 were found.
                                final Button actionButton1 = ViewBindings.findChildViewById(rootView, id);
                                // Each if both stops the chain on a missing view and scopes the
                                // found variable to the deeper blocks. This is why every found
                                // view is still in scope at the innermost constructor call and
                                // nowhere else.
                                if (actionButton1 != null) {
                                    id = ViewIds.calculatorButton2;
                                    final Button actionButton2 = ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton2 != null) {
                                        id = ViewIds.calculatorButton3;
                                        final Button actionButton3 = ViewBindings.findChildViewById(rootView, id);
                                        if (actionButton3 != null) {
                                            id = ViewIds.calculatorButton4;
                                            final Button actionButton4 = ViewBindings.findChildViewById(rootView, id);
                                            if (actionButton4 != null) {
                                                id = ViewIds.calculatorButton5;
                                                final Button actionButton5 = ViewBindings.findChildViewById(rootView, id);
                                                if (actionButton5 != null) {
                                                    id = ViewIds.calculatorButton6;
                                                    final Button actionButton6 = ViewBindings.findChildViewById(rootView, id);
                                                    if (actionButton6 != null) {
                                                        id = ViewIds.calculatorHeaderRow;
                                                        // Breaks the run of buttons: the header row must
                                                        // exist before button 7 is searched. For example,
                                                        // with both calculatorHeaderRow and
                                                        // calculatorButton7 absent, id still holds
                                                        // calculatorHeaderRow at the throw, and button 7 is
                                                        // never tried.
                                                        final LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
                                                        if (headerRow != null) {
                                                            id = ViewIds.calculatorButton7;
                                                            // Buttons 7 and 8 are lookups 14 and 15, reached
                                                            // only after the header row.
                                                            final Button actionButton7 = ViewBindings.findChildViewById(rootView, id);
                                                            if (actionButton7 != null) {
                                                                id = ViewIds.calculatorButton8;
                                                                final Button actionButton8 = ViewBindings.findChildViewById(rootView, id);
                                                                if (actionButton8 != null) {
                                                                    id = ViewIds.calculatorRow1;
                                                                    // Rows 1 and 2 come right after button 8 as lookups
                                                                    // 16 and 17, before button 9. A missing row 2 is
                                                                    // therefore reported ahead of any missing button
                                                                    // from 9 on.
                                                                    final LinearLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rowLayout1 != null) {
                                                                        id = ViewIds.calculatorRow2;
                                                                        final LinearLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rowLayout2 != null) {
                                                                            id = ViewIds.calculatorButton9;
                                                                            // Buttons 9 to 14 follow as lookups 18 to 23, again
                                                                            // in numeric order.
                                                                            final Button actionButton9 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (actionButton9 != null) {
                                                                                id = ViewIds.calculatorButton10;
                                                                                final Button actionButton10 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (actionButton10 != null) {
                                                                                    id = ViewIds.calculatorButton11;
                                                                                    final Button actionButton11 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (actionButton11 != null) {
                                                                                        id = ViewIds.calculatorButton12;
                                                                                        final Button actionButton12 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (actionButton12 != null) {
                                                                                            id = ViewIds.calculatorButton13;
                                                                                            final Button actionButton13 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (actionButton13 != null) {
                                                                                                id = ViewIds.calculatorButton14;
                                                                                                final Button actionButton14 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (actionButton14 != null) {
                                                                                                    id = ViewIds.calculatorRow3;
                                                                                                    // Row 3 is lookup 24, between buttons 14 and 15. A
                                                                                                    // layout missing both row 3 and button 15 reports
                                                                                                    // only calculatorRow3.
                                                                                                    final LinearLayout rowLayout3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rowLayout3 != null) {
                                                                                                        id = ViewIds.calculatorButton15;
                                                                                                        // Buttons 15 to 17 are lookups 25 to 27, the last
                                                                                                        // buttons before the value texts.
                                                                                                        final Button actionButton15 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (actionButton15 != null) {
                                                                                                            id = ViewIds.calculatorButton16;
                                                                                                            final Button actionButton16 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (actionButton16 != null) {
                                                                                                                id = ViewIds.calculatorButton17;
                                                                                                                final Button actionButton17 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (actionButton17 != null) {
                                                                                                                    id = ViewIds.calculatorValue1;
                                                                                                                    // The twenty value texts run unbroken as lookups 28
                                                                                                                    // to 47. A layout missing only calculatorValue12
                                                                                                                    // gets past values 1 to 11, which are then
                                                                                                                    // discarded, and the message names
                                                                                                                    // calculatorValue12.
                                                                                                                    final TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (valueText1 != null) {
                                                                                                                        id = ViewIds.calculatorValue2;
                                                                                                                        final TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (valueText2 != null) {
                                                                                                                            id = ViewIds.calculatorValue3;
                                                                                                                            final TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (valueText3 != null) {
                                                                                                                                id = ViewIds.calculatorValue4;
                                                                                                                                final TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (valueText4 != null) {
                                                                                                                                    id = ViewIds.calculatorValue5;
                                                                                                                                    final TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (valueText5 != null) {
                                                                                                                                        id = ViewIds.calculatorValue6;
                                                                                                                                        final TextView valueText6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (valueText6 != null) {
                                                                                                                                            id = ViewIds.calculatorValue7;
                                                                                                                                            final TextView valueText7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (valueText7 != null) {
                                                                                                                                                id = ViewIds.calculatorValue8;
                                                                                                                                                final TextView valueText8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (valueText8 != null) {
                                                                                                                                                    id = ViewIds.calculatorValue9;
                                                                                                                                                    final TextView valueText9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (valueText9 != null) {
                                                                                                                                                        id = ViewIds.calculatorValue10;
                                                                                                                                                        final TextView valueText10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (valueText10 != null) {
                                                                                                                                                            id = ViewIds.calculatorValue11;
                                                                                                                                                            final TextView valueText11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (valueText11 != null) {
                                                                                                                                                                id = ViewIds.calculatorValue12;
                                                                                                                                                                final TextView valueText12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (valueText12 != null) {
                                                                                                                                                                    id = ViewIds.calculatorValue13;
                                                                                                                                                                    final TextView valueText13 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (valueText13 != null) {
                                                                                                                                                                        id = ViewIds.calculatorValue14;
                                                                                                                                                                        final TextView valueText14 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (valueText14 != null) {
                                                                                                                                                                            id = ViewIds.calculatorValue15;
                                                                                                                                                                            final TextView valueText15 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (valueText15 != null) {
                                                                                                                                                                                id = ViewIds.calculatorValue16;
                                                                                                                                                                                final TextView valueText16 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (valueText16 != null) {
                                                                                                                                                                                    id = ViewIds.calculatorValue17;
                                                                                                                                                                                    final TextView valueText17 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (valueText17 != null) {
                                                                                                                                                                                        id = ViewIds.calculatorValue18;
                                                                                                                                                                                        final TextView valueText18 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (valueText18 != null) {
                                                                                                                                                                                            id = ViewIds.calculatorValue19;
                                                                                                                                                                                            final TextView valueText19 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (valueText19 != null) {
                                                                                                                                                                                                id = ViewIds.calculatorValue20;
                                                                                                                                                                                                final TextView valueText20 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (valueText20 != null) {
                                                                                                                                                                                                    id = ViewIds.calculatorRow4;
                                                                                                                                                                                                    // Row 4 is lookup 48, placed after all the value
                                                                                                                                                                                                    // texts and before the last four buttons.
                                                                                                                                                                                                    final LinearLayout rowLayout4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (rowLayout4 != null) {
                                                                                                                                                                                                        id = ViewIds.calculatorButton18;
                                                                                                                                                                                                        // Buttons 18 to 21 are lookups 49 to 52 and sit at
                                                                                                                                                                                                        // the deepest nesting level. Each is tried only
                                                                                                                                                                                                        // after every other required view has been found.
                                                                                                                                                                                                        final Button actionButton18 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (actionButton18 != null) {
                                                                                                                                                                                                            id = ViewIds.calculatorButton19;
                                                                                                                                                                                                            final Button actionButton19 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (actionButton19 != null) {
                                                                                                                                                                                                                id = ViewIds.calculatorButton20;
                                                                                                                                                                                                                final Button actionButton20 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (actionButton20 != null) {
                                                                                                                                                                                                                    id = ViewIds.calculatorButton21;
                                                                                                                                                                                                                    final Button actionButton21 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (actionButton21 != null) {
                                                                                                                                                                                                                        // Arguments follow the constructor's parameter
                                                                                                                                                                                                                        // order, not the lookup order: buttons and value
                                                                                                                                                                                                                        // texts appear in string order of their names.
                                                                                                                                                                                                                        // container is passed twice, first for root and
                                                                                                                                                                                                                        // again for the container parameter. An argument
                                                                                                                                                                                                                        // moved out of position still compiles whenever it
                                                                                                                                                                                                                        // lands on a parameter of the same type.
                                                                                                                                                                                                                        return new CalculatorBinding(
                                                                                                                                                                                                                                container,
                                                                                                                                                                                                                                actionButton1, actionButton10, actionButton11, actionButton12,
                                                                                                                                                                                                                                actionButton13, actionButton14, actionButton15, actionButton16,
                                                                                                                                                                                                                                actionButton17, actionButton18, actionButton19, actionButton2,
                                                                                                                                                                                                                                actionButton20, actionButton21, actionButton3, actionButton4,
                                                                                                                                                                                                                                actionButton5, actionButton6, actionButton7, actionButton8,
                                                                                                                                                                                                                                actionButton9,
                                                                                                                                                                                                                                headerRow,
                                                                                                                                                                                                                                container,
                                                                                                                                                                                                                                headerLayout,
                                                                                                                                                                                                                                footerLayout,
                                                                                                                                                                                                                                contentLayout,
                                                                                                                                                                                                                                rowLayout1,
                                                                                                                                                                                                                                rowLayout2,
                                                                                                                                                                                                                                rowLayout3,
                                                                                                                                                                                                                                rowLayout4,
                                                                                                                                                                                                                                toolbar,
                                                                                                                                                                                                                                titleText,
                                                                                                                                                                                                                                subtitleText,
                                                                                                                                                                                                                                valueText1, valueText10, valueText11, valueText12,
                                                                                                                                                                                                                                valueText13, valueText14, valueText15, valueText16,
                                                                                                                                                                                                                                valueText17, valueText18, valueText19, valueText2,
                                                                                                                                                                                                                                valueText20, valueText3, valueText4, valueText5,
                                                                                                                                                                                                                                valueText6, valueText7, valueText8, valueText9
                                                                                                                                                                                                                        );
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null search, since every success path returns above.
        // getResourceName turns the stored id into its resource name for the message. For example,
        // with header and footer found but no view under the toolbar id, id holds ViewIds.toolbar
        // here. Only the first missing view is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes produce no layout params, and
     * the result is not attached anywhere.
     */
    public static CalculatorBinding inflate(final LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * viewGroup is passed to the inflater only for layout params; attachToRoot is fixed at false
     * there. Attaching is done by addView when attachToParent is true, which needs a non-null
     * viewGroup. The view is added before bind runs, so if bind throws, the inflated view stays in
     * viewGroup.
     */
    public static CalculatorBinding inflateWithParent(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(LayoutIds.calculator, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the freshly inflated root, so its cast and 52 lookups run against the
        // calculator layout.
        return bind(inflate);
    }
}
