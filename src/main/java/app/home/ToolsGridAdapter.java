/*
 * Supplies a grid with 18 tool tiles, each a card with an icon and a label, and opens the matching
 * tool screen when a tile is pressed and released. The constructor fills two parallel arrays,
 * icons and labels. Their index is also the case number in handleTouch's switch, so all three must
 * keep the same order. getView builds the tile for an index, tints its card from a cycle of five
 * colours and attaches a touch listener that forwards to handleTouch. handleTouch dims the card
 * while it is pressed and starts the tool's activity on release.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenratro.apps.timezones.core.tools.BatteryToolActivity;
import com.fenratro.apps.timezones.core.tools.CalendarActivity;
import com.fenratro.apps.timezones.core.tools.CompassActivity;
import com.fenratro.apps.timezones.core.tools.CounterActivity;
import com.fenratro.apps.timezones.core.tools.CurrencyConverterActivity;
import com.fenratro.apps.timezones.core.tools.HexRgbConverterActivity;
import com.fenratro.apps.timezones.core.tools.LevelActivity;
import com.fenratro.apps.timezones.core.tools.MemoryUsageActivity;
import com.fenratro.apps.timezones.core.tools.PeriodicTableActivity;
import com.fenratro.apps.timezones.core.tools.PrayerTimesActivity;
import com.fenratro.apps.timezones.core.tools.ProtractorActivity;
import com.fenratro.apps.timezones.core.tools.QiblaDirectionActivity;
import com.fenratro.apps.timezones.core.tools.RandomNumberGeneratorActivity;
import com.fenratro.apps.timezones.core.tools.ScientificCalculatorActivity;
import com.fenratro.apps.timezones.core.tools.SpeedoMeterActivity;
import com.fenratro.apps.timezones.core.tools.StopwatchActivity;
import com.fenratro.apps.timezones.core.tools.TextToSpeechActivity;
import com.fenratro.apps.timezones.core.tools.TimerActivity;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

public class ToolsGridAdapter
        extends BaseAdapter {

    /**
     * Created from the constructor's context and used by getView for every tile.
     */
    private final LayoutInflater inflater;
    /**
     * Drawable ids by tile index, with the same length and order as labels.
     */
    private final int[] iconIds;
    /**
     * Strings resolved once, at construction; the length of this array sets the tile count.
     */
    private final String[] labels;
    /**
     * Used for colour lookups and to build and start each tool's intent.
     */
    private final Context context;

    public int getCount() {
        // Always 18, the size of the final array filled in the constructor.
        return this.labels.length;
    }

    public Object getItem(int position) {
        // Returns null for every position. Tiles are built by index from the arrays in getView,
        // not from item objects.
        return null;
    }

    public long getItemId(int position) {
        // Every tile reports id 0, so ids do not tell tiles apart.
        return 0L;
    }

    public View getView(int index, View view, ViewGroup viewGroup) {

        // A new tile is inflated on every call, and the recycled view passed in is not reused.
        // With a null root, no parent supplies layout params for the tile's root element.
        final View itemView = this.inflater.inflate(LayoutIds.toolGridItem, null);
        final CardView cardView = itemView.findViewById(ViewIds.toolCard);

        // repeat colors after every 5 items
        int modIndex = index % 5;
        // Index 7 gives 7 % 5 = 2 and the third colour, and index 10 gives 0 and the first colour.
        // Exactly one branch runs, because a non-negative index leaves a remainder of 0 to 4.
        if (modIndex == 0) {
            cardView.setCardBackgroundColor(context.getResources().getColor(ColorIds.firstCardColor));
        } else if (modIndex == 1) {
            cardView.setCardBackgroundColor(context.getResources().getColor(ColorIds.secondCardColor));
        } else if (modIndex == 2) {
            cardView.setCardBackgroundColor(context.getResources().getColor(ColorIds.thirdCardColor));
        } else if (modIndex == 3) {
            cardView.setCardBackgroundColor(context.getResources().getColor(ColorIds.fourthCardColor));
        } else if (modIndex == 4) {
            cardView.setCardBackgroundColor(context.getResources().getColor(ColorIds.fifthCardColor));
        }

        final ImageView imageView = itemView.findViewById(ViewIds.toolIcon);
        // index must be below 18, the length of both arrays, or this throws.
        imageView.setImageResource(this.iconIds[index]);
        final TextView textView = itemView.findViewById(ViewIds.toolLabel);
        textView.setText(this.labels[index]);

        // The listener captures this tile's index and card, so handleTouch knows which activity to
        // open and which card to dim.
        itemView.setOnTouchListener((v, e) -> {
            return handleTouch(cardView, index, v, e);
        });

        return itemView;
    }

    /**
     * Fills icons and labels in the same slot order as the cases in handleTouch's switch. Labels
     * are read from the context here, so they reflect its resources at construction.
     */
    public ToolsGridAdapter(Context context) {
        super();
        this.iconIds = new int[18];
        this.iconIds[0] = DrawableIds.currencyConverterIcon;
        this.iconIds[1] = DrawableIds.scientificCalculatorIcon;
        this.iconIds[2] = DrawableIds.stopwatchIcon;
        this.iconIds[3] = DrawableIds.memoryUsageIcon;
        this.iconIds[4] = DrawableIds.protractorIcon;
        this.iconIds[5] = DrawableIds.periodicTableIcon;
        this.iconIds[6] = DrawableIds.counterIcon;
        this.iconIds[7] = DrawableIds.compassIcon;
        this.iconIds[8] = DrawableIds.speedometerIcon;
        this.iconIds[9] = DrawableIds.hexRgbConverterIcon;
        this.iconIds[10] = DrawableIds.qiblaDirectionIcon;
        this.iconIds[11] = DrawableIds.calendarIcon;
        this.iconIds[12] = DrawableIds.timerIcon;
        this.iconIds[13] = DrawableIds.levelIcon;
        this.iconIds[14] = DrawableIds.textToSpeechIcon;
        this.iconIds[15] = DrawableIds.prayerTimesIcon;
        this.iconIds[16] = DrawableIds.batteryIcon;
        this.iconIds[17] = DrawableIds.randomNumberGeneratorIcon;
        this.labels = new String[18];
        this.labels[0] = context.getString(ResourceIds.currencyConverterLabel);
        this.labels[1] = context.getString(ResourceIds.scientificCalculatorLabel);
        this.labels[2] = context.getString(ResourceIds.stopwatchLabel);
        this.labels[3] = context.getString(ResourceIds.memoryUsageLabel);
        this.labels[4] = context.getString(ResourceIds.protractorLabel);
        this.labels[5] = context.getString(ResourceIds.periodicTableLabel);
        this.labels[6] = context.getString(ResourceIds.counterLabel);
        this.labels[7] = context.getString(ResourceIds.compassLabel);
        this.labels[8] = context.getString(ResourceIds.speedometerLabel);
        this.labels[9] = context.getString(ResourceIds.hexRgbConverterLabel);
        this.labels[10] = context.getString(ResourceIds.qiblaDirectionLabel);
        this.labels[11] = context.getString(ResourceIds.calendarLabel);
        this.labels[12] = context.getString(ResourceIds.timerLabel);
        this.labels[13] = context.getString(ResourceIds.levelLabel);
        this.labels[14] = context.getString(ResourceIds.textToSpeechLabel);
        this.labels[15] = context.getString(ResourceIds.prayerTimesLabel);
        this.labels[16] = context.getString(ResourceIds.batteryLabel);
        this.labels[17] = context.getString(ResourceIds.randomNumberGeneratorLabel);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    private boolean handleTouch(CardView cardView, int index, View v, MotionEvent e) {

        Intent intent = null;

        // Returning true on ACTION_DOWN claims the gesture, which lets the later ACTION_UP reach
        // this listener. The card is dimmed to 75% opacity as press feedback.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            cardView.setAlpha(0.75F);
            return true;
        } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
            cardView.setAlpha(1.0F);
        }

        // On release the card is restored and the tile's index picks the activity class. Indexes 0
        // to 17 each have a case, matching the 18 tiles.
        if (e.getAction() == MotionEvent.ACTION_UP) {

            cardView.setAlpha(1.0F);

            switch (index) {
                case 0: {
                    intent = new Intent(this.context, CurrencyConverterActivity.class);
                    break;
                }
                case 1: {
                    intent = new Intent(this.context, ScientificCalculatorActivity.class);
                    break;
                }
                case 2: {
                    intent = new Intent(this.context, StopwatchActivity.class);
                    break;
                }
                case 3: {
                    intent = new Intent(this.context, MemoryUsageActivity.class);
                    break;
                }
                case 4: {
                    intent = new Intent(this.context, ProtractorActivity.class);
                    break;
                }
                case 5: {
                    intent = new Intent(this.context, PeriodicTableActivity.class);
                    break;
                }
                case 6: {
                    intent = new Intent(this.context, CounterActivity.class);
                    break;
                }
                case 7: {
                    intent = new Intent(this.context, CompassActivity.class);
                    break;
                }
                case 8: {
                    intent = new Intent(this.context,  SpeedoMeterActivity.class);
                    break;
                }
                case 9: {
                    intent = new Intent(this.context,  HexRgbConverterActivity.class);
                    break;
                }
                case 10: {
                    intent = new Intent(this.context,  QiblaDirectionActivity.class);
                    break;
                }
                case 11: {
                    intent = new Intent(this.context,  CalendarActivity.class);
                    break;
                }
                case 12: {
                    intent = new Intent(this.context,  TimerActivity.class);
                    break;
                }
                case 13: {
                    intent = new Intent(this.context,  LevelActivity.class);
                    break;
                }
                case 14: {
                    intent = new Intent(this.context,  TextToSpeechActivity.class);
                    break;
                }
                case 15: {
                    intent = new Intent(this.context,  PrayerTimesActivity.class);
                    break;
                }
                case 16: {
                    intent = new Intent(this.context,  BatteryToolActivity.class);
                    break;
                }
                case 17: {
                    intent = new Intent(this.context,  RandomNumberGeneratorActivity.class);
                    break;
                }
            }

            // The intent carries only the target class, with no extras.
            context.startActivity(intent);

            // Returns false after launching, so the up event is reported as not consumed.
            return false;

        }

        // Moves and any other actions leave the card as it is and keep the gesture claimed.
        return true;
    }

}
