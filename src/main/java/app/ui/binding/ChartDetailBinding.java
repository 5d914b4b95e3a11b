/*
 * Turns the chart detail layout into one object of typed, final references: a header binding, five
 * cards, four icons, a line chart, four progress bars, a content layout and fifteen labels. Either
 * inflate overload builds the view tree from the layout resource and passes it to bind. bind finds
 * each child by id, stops with an exception at the first one missing, and hands them all to the
 * private constructor. Since bind is the only caller of that constructor, every view reference in
 * an instance was found and null-checked at bind time. The class holds no other state and does no
 * work after binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ChartDetailBinding {
    /**
     * The top-level view of the layout, kept private and exposed through getRoot. bind casts it to
     * RelativeLayout, so a layout whose top element is some other type fails with a
     * ClassCastException.
     */
    private final RelativeLayout root;
    /**
     * Nested binding for the included header. It is built from the view under the header id before
     * any other child is looked up.
     */
    public final IncludeBinding header;
    /**
     * The cards, icons, progress bars and labels below are numbered in the order bind looks them
     * up. Each one matches the id with the same ordinal name, such as third_card for thirdCard.
     */
    public final CardView firstCard;
    public final CardView secondCard;
    public final CardView thirdCard;
    public final CardView fourthCard;
    public final CardView fifthCard;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    /**
     * The line chart from the charting library, exposed directly so callers can feed it data and
     * configure it.
     */
    public final LineChart chart;
    public final ProgressBar firstProgress;
    public final ProgressBar secondProgress;
    public final ProgressBar thirdProgress;
    public final ProgressBar fourthProgress;
    public final RelativeLayout contentLayout;
    /**
     * Fifteen labels of the same type. A swap in the layout ids or in the constructor arguments
     * would not be caught at compile time.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    public final TextView eighthLabel;
    public final TextView ninthLabel;
    public final TextView tenthLabel;
    public final TextView eleventhLabel;
    public final TextView twelfthLabel;
    public final TextView thirteenthLabel;
    public final TextView fourteenthLabel;
    public final TextView fifteenthLabel;

    /**
     * Private, so bind is the only way to get an instance. Arguments are stored by position only.
     * Because many parameters share a type (five CardViews, four ImageViews, four ProgressBars,
     * fifteen TextViews), the call in bind must keep exactly this order or views would be attached
     * to the wrong fields without any error.
     */
    private ChartDetailBinding(RelativeLayout root, IncludeBinding header, CardView first, CardView second,
                               CardView third, CardView fourth, CardView fifth, ImageView i1, ImageView i2,
                               ImageView i3, ImageView i4, LineChart chart, ProgressBar p1, ProgressBar p2,
                               ProgressBar p3, ProgressBar p4, RelativeLayout content, TextView t1, TextView t2,
                               TextView t3, TextView t4, TextView t5, TextView t6, TextView t7, TextView t8,
                               TextView t9, TextView t10, TextView t11, TextView t12, TextView t13, TextView t14,
                               TextView t15) {
        this.root = root;
        this.header = header;
        this.firstCard = first;
        this.secondCard = second;
        this.thirdCard = third;
        this.fourthCard = fourth;
        this.fifthCard = fifth;
        this.firstIcon = i1;
        this.secondIcon = i2;
        this.thirdIcon = i3;
        this.fourthIcon = i4;
        this.chart = chart;
        this.firstProgress = p1;
        this.secondProgress = p2;
        this.thirdProgress = p3;
        this.fourthProgress = p4;
        this.contentLayout = content;
        this.firstLabel = t1;
        this.secondLabel = t2;
        this.thirdLabel = t3;
        this.fourthLabel = t4;
        this.fifthLabel = t5;
        this.sixthLabel = t6;
        this.seventhLabel = t7;
        this.eighthLabel = t8;
        this.ninthLabel = t9;
        this.tenthLabel = t10;
        this.eleventhLabel = t11;
        this.twelfthLabel = t12;
        this.thirteenthLabel = t13;
        this.fourteenthLabel = t14;
        this.fifteenthLabel = t15;
    }

    /**
     * Inflates with no parent. With a null parent the inflater has no container to build layout
     * params from, so the root element's layout attributes are not applied until the view is added
     * somewhere.
     */
    public static ChartDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so that its layout params are derived from parent's type, but never
     * lets the inflater attach the view. Attaching happens separately below, and only when attach
     * is true.
     */
    public static ChartDetailBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attach) {
        View root = inflater.inflate(LayoutIds.chart_detail, parent, false);
        // When attach is true, parent must not be null, because addView is called on it directly.
        if (attach) {
            parent.addView(root);
        }
        // Binding runs after any attach. If a required view is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Finds every required child under root, in a fixed order, and throws NullPointerException at
     * the first one that is absent, naming its resource entry through getResourceName. Lookups
     * after the failing one never run. For example, if a layout lacks both the chart and the third
     * label, only the chart is reported, because its check comes first.
     */
    public static ChartDetailBinding bind(View root) {
        // The header comes first, so a layout without it fails before any card, icon or label is
        // checked.
        View headerView = ViewBindings.findChildViewById(root, ViewIds.header);
        if (headerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.header));
        IncludeBinding headerBinding = IncludeBinding.bind(headerView);
        // Each explicit cast assumes the view under that id has the named widget type. A
        // mismatched widget raises ClassCastException instead of the missing-view message.
        CardView firstCard = (CardView) ViewBindings.findChildViewById(root, ViewIds.first_card);
        if (firstCard == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.first_card));
        CardView secondCard = (CardView) ViewBindings.findChildViewById(root, ViewIds.second_card);
        if (secondCard == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.second_card));
        CardView thirdCard = (CardView) ViewBindings.findChildViewById(root, ViewIds.third_card);
        if (thirdCard == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.third_card));
        CardView fourthCard = (CardView) ViewBindings.findChildViewById(root, ViewIds.fourth_card);
        if (fourthCard == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.fourth_card));
        CardView fifthCard = (CardView) ViewBindings.findChildViewById(root, ViewIds.fifth_card);
        if (fifthCard == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.fifth_card));
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(root, ViewIds.first_icon);
        if (firstIcon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.first_icon));
        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(root, ViewIds.second_icon);
        if (secondIcon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.second_icon));
        ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(root, ViewIds.third_icon);
        if (thirdIcon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.third_icon));
        ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(root, ViewIds.fourth_icon);
        if (fourthIcon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.fourth_icon));
        // The view under the chart id must be a LineChart or a subclass of it, or this cast fails.
        LineChart chart = (LineChart) ViewBindings.findChildViewById(root, ViewIds.chart);
        if (chart == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.chart));
        ProgressBar firstProgress = (ProgressBar) ViewBindings.findChildViewById(root, ViewIds.first_progress);
        if (firstProgress == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.first_progress));
        ProgressBar secondProgress = (ProgressBar) ViewBindings.findChildViewById(root, ViewIds.second_progress);
        if (secondProgress == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.second_progress));
        ProgressBar thirdProgress = (ProgressBar) ViewBindings.findChildViewById(root, ViewIds.third_progress);
        if (thirdProgress == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.third_progress));
        ProgressBar fourthProgress = (ProgressBar) ViewBindings.findChildViewById(root, ViewIds.fourth_progress);
        if (fourthProgress == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.fourth_progress));
        // The content layout is looked up under the detail_layout id, not an id named after the
        // field. A layout must use that id for this lookup to succeed.
        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(root, ViewIds.detail_layout);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.detail_layout));
        // The fifteen label lookups follow the same pattern: the first label id that is absent
        // ends the whole bind.
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.first_label);
        if (firstLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.first_label));
        TextView secondLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.second_label);
        if (secondLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.second_label));
        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.third_label);
        if (thirdLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.third_label));
        TextView fourthLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.fourth_label);
        if (fourthLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.fourth_label));
        TextView fifthLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.fifth_label);
        if (fifthLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.fifth_label));
        TextView sixthLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.sixth_label);
        if (sixthLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.sixth_label));
        TextView seventhLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.seventh_label);
        if (seventhLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.seventh_label));
        TextView eighthLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.eighth_label);
        if (eighthLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.eighth_label));
        TextView ninthLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.ninth_label);
        if (ninthLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.ninth_label));
        TextView tenthLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.tenth_label);
        if (tenthLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.tenth_label));
        TextView eleventhLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.eleventh_label);
        if (eleventhLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.eleventh_label));
        TextView twelfthLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.twelfth_label);
        if (twelfthLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.twelfth_label));
        TextView thirteenthLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.thirteenth_label);
        if (thirteenthLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.thirteenth_label));
        TextView fourteenthLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.fourteenth_label);
        if (fourteenthLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.fourteenth_label));
        TextView fifteenthLabel = (TextView) ViewBindings.findChildViewById(root, ViewIds.fifteenth_label);
        if (fifteenthLabel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ViewIds.fifteenth_label));
        // The root is cast only here, after every child lookup has succeeded. A wrong root type is
        // therefore reported only once all child ids resolve. The arguments follow the
        // constructor's parameter order exactly.
        return new ChartDetailBinding((RelativeLayout) root, headerBinding, firstCard, secondCard, thirdCard, fourthCard,
                fifthCard, firstIcon, secondIcon, thirdIcon, fourthIcon, chart, firstProgress, secondProgress,
                thirdProgress, fourthProgress, contentLayout, firstLabel, secondLabel, thirdLabel, fourthLabel,
                fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel, tenthLabel, eleventhLabel, twelfthLabel,
                thirteenthLabel, fourteenthLabel, fifteenthLabel);
    }

    /**
     * Returns the view given to bind, typed as RelativeLayout. Every public view field was found
     * inside its subtree.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
