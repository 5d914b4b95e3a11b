/*
 * Supplies the rows of a calculator menu: a fixed list of thirteen cards, each with an icon, a
 * localized title and a background colour. Releasing a touch on a card opens that card's
 * calculator screen. The constructor fills the parallel iconIds and titles arrays, getView
 * inflates a card per position and attaches a touch listener, and onCardTouch maps the same
 * position to an activity. Position is the only link between the arrays, the colour palette and
 * the switch in onCardTouch, so adding, removing or reordering an entry means changing all of them
 * in step.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenratro.apps.timezones.core.calculations.AreaCalculatorActivity;
import com.fenratro.apps.timezones.core.calculations.AspectRatioCalculatorActivity;
import com.fenratro.apps.timezones.core.calculations.BinaryCalculatorActivity;
import com.fenratro.apps.timezones.core.calculations.DateDifferenceActivity;
import com.fenratro.apps.timezones.core.calculations.DecimalToFractionActivity;
import com.fenratro.apps.timezones.core.calculations.MileageCalculatorActivity;
import com.fenratro.apps.timezones.core.calculations.PercentageCalculatorActivity;
import com.fenratro.apps.timezones.core.calculations.PerimeterCalculatorActivity;
import com.fenratro.apps.timezones.core.calculations.PermutationCalculatorActivity;
import com.fenratro.apps.timezones.core.calculations.PriceCalculatorActivity;
import com.fenratro.apps.timezones.core.calculations.ProportionCalculatorActivity;
import com.fenratro.apps.timezones.core.calculations.SurfaceAreaCalculatorActivity;
import com.fenratro.apps.timezones.core.calculations.VolumeCalculatorActivity;

public class CalculatorMenuAdapter
        extends android.widget.BaseAdapter {

    /**
     * Used for reading colours and starting activities; it is assigned only at the end of the
     * constructor.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Titles are resolved once at construction and kept as strings, so this adapter instance does
     * not pick up a later change of resources.
     */
    private String[] titles;
    /**
     * Icon resource ids indexed by menu position; entry i must describe the same card as
     * titles[i], because getCount uses titles.length while getView indexes both arrays.
     */
    private int[] iconIds = new int[13];

    public CalculatorMenuAdapter(Context context) {

        iconIds[0] = app.resources.DrawableIds.ic_area;
        iconIds[1] = app.resources.DrawableIds.ic_surface_area;
        iconIds[2] = app.resources.DrawableIds.ic_perimeter;
        iconIds[3] = app.resources.DrawableIds.ic_volume;
        iconIds[4] = app.resources.DrawableIds.ic_permutation;
        iconIds[5] = app.resources.DrawableIds.ic_decimal_to_fraction;
        iconIds[6] = app.resources.DrawableIds.ic_proportion;
        iconIds[7] = app.resources.DrawableIds.ic_date_difference;
        iconIds[8] = app.resources.DrawableIds.ic_mileage;
        iconIds[9] = app.resources.DrawableIds.ic_price;
        iconIds[10] = app.resources.DrawableIds.ic_binary;
        iconIds[11] = app.resources.DrawableIds.ic_aspect_ratio;
        iconIds[12] = app.resources.DrawableIds.ic_percentage;

        titles = new String[13];
        // The parameter, not the field, is used for the titles, because the field is still
        // unassigned at this point.
        titles[0] = context.getString(app.resources.ResourceIds.area_calculator);
        titles[1] = context.getString(app.resources.ResourceIds.surface_area_calculator);
        titles[2] = context.getString(app.resources.ResourceIds.perimeter_calculator);
        titles[3] = context.getString(app.resources.ResourceIds.volume_calculator);
        titles[4] = context.getString(app.resources.ResourceIds.permutation_calculator);
        titles[5] = context.getString(app.resources.ResourceIds.decimal_to_fraction);
        titles[6] = context.getString(
                app.resources.ResourceIds.proportion_calculator);
        titles[7] = context.getString(
                app.resources.ResourceIds.date_difference);
        titles[8] = context.getString(
                app.resources.ResourceIds.mileage_calculator);
        titles[9] = context.getString(
                app.resources.ResourceIds.price_calculator);
        titles[10] = context.getString(
                app.resources.ResourceIds.binary_calculator);
        titles[11] = context.getString(app.resources.ResourceIds.aspect_ratio_calculator);
        titles[12] = context.getString(app.resources.ResourceIds.percentage_calculator);

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The menu length comes from titles, so iconIds must have at least as many entries or
        // getView throws ArrayIndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        // Always null: rows are identified only by position, which getView and onCardTouch use
        // directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    /**
     * Gives press feedback and navigation for one card. On DOWN the card dims to 75% opacity, on
     * CANCEL it is restored, and on UP it is restored and the activity for the position is
     * started. The boolean returned is what the item view's touch listener reports as consumed.
     */
    private boolean onCardTouch(
            CardView card,
            int position,
            View view, MotionEvent event) {

        // Consuming ACTION_DOWN lets this listener receive the rest of the gesture, including the
        // UP that triggers navigation.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            card.setAlpha(0.75f);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture only restores opacity and then reaches the final return true
            // without navigating.
            card.setAlpha(1.0f);
        }

        // UP is the only action that navigates; it also restores opacity so the card is not left
        // dimmed when the user comes back.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            Intent activityIntent = null;

            card.setAlpha(1.0f);

            // Cases 0 to 12 follow the order of iconIds and titles; for example, position 7 holds
            // ic_date_difference and date_difference and opens DateDifferenceActivity.
            switch (position) {
                case 0:
                    activityIntent = new Intent(
                            context,
                            AreaCalculatorActivity.class);
                    break;
                case 1:
                    activityIntent = new Intent(
                            context,
                            SurfaceAreaCalculatorActivity.class);
                    break;
                case 2:
                    activityIntent = new Intent(
                            context,
                            PerimeterCalculatorActivity.class);
                    break;
                case 3:
                    activityIntent = new Intent(
                            context,
                            VolumeCalculatorActivity.class);
                    break;
                case 4:
                    activityIntent = new Intent(
                            context,
                            PermutationCalculatorActivity.class);
                    break;
                case 5:
                    activityIntent = new Intent(
                            context,
                            DecimalToFractionActivity.class);
                    break;
                case 6:
                    activityIntent = new Intent(
                            context,
                            ProportionCalculatorActivity.class);
                    break;
                case 7:
                    activityIntent = new Intent(
                            context,
                            DateDifferenceActivity.class);
                    break;
                case 8:
                    activityIntent = new Intent(
                            context,
                            MileageCalculatorActivity.class);
                    break;
                case 9:
                    activityIntent = new Intent(
                            context,
                            PriceCalculatorActivity.class);
                    break;
                case 10:
                    activityIntent = new Intent(
                            context,
                            BinaryCalculatorActivity.class);
                    break;
                case 11:
                    activityIntent = new Intent(
                            context,
                            AspectRatioCalculatorActivity.class);
                    break;
                case 12:
                    activityIntent = new Intent(
                            context,
                            PercentageCalculatorActivity.class);
                    break;
            }
            // The activity is started from the stored context, the one given to the constructor.
            context.startActivity(activityIntent);
            // Returning false on UP lets the event go on to the view's own onTouchEvent.
            return false;
        }
        // Other actions, such as MOVE, are consumed without changing the card.
        return true;
    }

    /**
     * Inflates a fresh item layout on every call and ignores the recycled view v, so each call
     * allocates a view and attaches a new listener. vg is used only for layout parameters, with
     * attachToRoot false because the list adds the returned view itself.
     */
    @Override
    public android.view.View getView(
            int index,
            android.view.View v,
            android.view.ViewGroup vg) {

        final View view = inflater.inflate(
                app.resources.LayoutIds.item_calculator,
                vg, false);

        final CardView card = view.findViewById(
                app.resources.ViewIds.calculatorCard);

        // Card colours cycle through a palette of five.
        int itemNumber = index % 5;
        // For example, index 7 gives 7 % 5 = 2, so the eighth card uses palette_third, and index
        // 12 also gives 2.
        if (itemNumber == 0) {
            card.setCardBackgroundColor(
                    context
                            .getResources()
                            .getColor(
                                    app.resources.ColorIds.palette_first));
        } else if (itemNumber == 1) {
            card.setCardBackgroundColor(
                    context
                            .getResources()
                            .getColor(
                                    app.resources.ColorIds.palette_second
                            )
            );
        } else if (itemNumber == 2) {
            card.setCardBackgroundColor(
                    context
                            .getResources()
                            .getColor(
                                    app.resources.ColorIds.palette_third)
            );
        } else if (itemNumber == 3) {
            card.setCardBackgroundColor(
                    context
                            .getResources()
                            .getColor(
                                    app.resources.ColorIds.palette_fourth)
            );
        } else if (itemNumber == 4) {
            card.setCardBackgroundColor(
                    context
                            .getResources()
                            .getColor(
                                    app.resources.ColorIds.palette_fifth)
            );
        }

        ImageView icon = view.findViewById(
                app.resources.ViewIds.calculatorIcon);
        // index must lie in 0 to 12; the same index selects the icon, the title and, in the
        // listener, the destination activity.
        icon.setImageResource(iconIds[index]);

        TextView text = view.findViewById(
                app.resources.ViewIds.calculatorTitle);

        text.setText(titles[index]);

        // The lambda captures card and index so that onCardTouch dims this card and navigates for
        // this row; the listener is set on the whole item view, not only on the card.
        view.setOnTouchListener((view1, motionEvent) ->
                onCardTouch(
                        card,
                        index,
                        view1,
                        motionEvent
                ));
        return view;
    }
}
