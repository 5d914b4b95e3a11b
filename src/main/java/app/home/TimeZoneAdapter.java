/*
 * Feeds a RecyclerView with one row per TimeZoneModel. Each row shows the city, the country, the
 * zone's current date plus a weekday name, and a morning or night icon and background chosen by
 * the item's isMorning. The nested holder finds the row's views once per inflated row, and
 * onBindViewHolder passes it to bind, which reads the item at that position. The list is held by
 * reference and never replaced. The caller reorders that same list and then calls moveItem. Rows
 * have no click handling.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.model.TimeZoneModel;
import com.fenratro.apps.timezones.model.Utils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public final class TimeZoneAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Holds the caller's list itself. Elements are cast to TimeZoneModel on every read, so any
     * other element type fails during bind.
     */
    private ArrayList timeZones;

    public static final class TimeZoneViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private final ImageView icon;

        private final LinearLayout container;
        private final TextView city;
        private final TextView country;
        private final TextView time;

        /**
         * Each lookup throws at once if the row layout lacks the id, and each cast fails on a view
         * of another type.
         */
        public TimeZoneViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View containerView = itemView.findViewById(ViewIds.timeZoneContainer);
            Intrinsics.checkNotNullExpressionValue(containerView, "findViewById(...)");
            this.container = (LinearLayout) containerView;
            View cityView = itemView.findViewById(ViewIds.cityText);
            Intrinsics.checkNotNullExpressionValue(cityView, "findViewById(...)");
            this.city = (TextView) cityView;
            View countryView = itemView.findViewById(ViewIds.countryText);
            Intrinsics.checkNotNullExpressionValue(countryView, "findViewById(...)");
            this.country = (TextView) countryView;
            View timeView = itemView.findViewById(ViewIds.timeText);
            Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(...)");
            this.time = (TextView) timeView;
            View iconView = itemView.findViewById(ViewIds.timeZoneIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
            this.icon = (ImageView) iconView;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final LinearLayout getContainer() {
            return this.container;
        }

        public final TextView getCity() {
            return this.city;
        }

        public final TextView getCountry() {
            return this.country;
        }

        public final TextView getTime() {
            return this.time;
        }
    }

    public TimeZoneAdapter(ArrayList timeZoneModelArrayList) {
        super();
        Intrinsics.checkNotNullParameter(timeZoneModelArrayList, "timeZoneModelArrayList");
        this.timeZones = timeZoneModelArrayList;
    }

    @Override
    public TimeZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false since RecyclerView attaches rows itself. viewType is ignored
        // because all rows share one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.timeZoneItem, parent, false);
        Intrinsics.checkNotNull(view);
        return new TimeZoneViewHolder(view);
    }

    /** The list is shared with the caller, which has already moved the item: only the rows move. */
    public void moveItem(int fromPosition, int toPosition) {
        // Only notifies; the item count stays the same, and both positions index the list as it
        // stands after the caller's move.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return this.timeZones.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((TimeZoneViewHolder) holder, position);
    }

    public void bind(TimeZoneViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Calendar calendar = Utils.getCalendar(((TimeZoneModel)this.timeZones.get(position)).getTimeZoneId());
        holder.getCity().setText(((TimeZoneModel)this.timeZones.get(position)).getCity());
        holder.getCountry().setText(((TimeZoneModel)this.timeZones.get(position)).getCountry());
        // The formatter is given the item's zone, so the calendar's instant prints as that zone's
        // date in the default locale's MEDIUM style.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        df.setTimeZone(TimeZone.getTimeZone(((TimeZoneModel) this.timeZones.get(position)).getTimeZoneId()));
        String date = df.format(calendar.getTime());


        String[] dayLabels = {"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};

        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday. Modulo 7 sends Saturday to index 0
        // and keeps the other days at their own value, so Monday's 2 picks "Monday".
        String weekday = dayLabels[(calendar.get(Calendar.DAY_OF_WEEK) % 7)];

        holder.getTime().setText(date + "\n" + weekday);
        // Made visible on every bind so a recycled row always shows its icon.
        holder.getIcon().setVisibility(View.VISIBLE);

        // Both branches set the icon and the background together, overwriting whatever a recycled
        // row last showed.
        if (((TimeZoneModel)this.timeZones.get(position)).isMorning()) {
            holder.getIcon().setImageResource(DrawableIds.morningIcon);
            holder.getContainer().setBackgroundResource(DrawableIds.morningBackground);
        } else {
            holder.getIcon().setImageResource(DrawableIds.nightIcon);
            holder.getContainer().setBackgroundResource(DrawableIds.nightBackground);
        }
    }
}
