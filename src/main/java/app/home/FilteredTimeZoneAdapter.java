/*
 * Feeds a RecyclerView with one row per TimeZoneModel. Each row shows the city, the country, the
 * zone's current date with a weekday name, and a morning or night icon and background. The nested
 * holder finds the row's views once per inflated row. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands it to bind, which fills it from the item at that position. Tapping a row
 * passes its item to the listener given at construction, and replaceItems swaps in a new list and
 * redraws every row.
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

import app.common.DialogHelper;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.model.TimeZoneModel;
import com.fenratro.apps.timezones.model.Utils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public final class FilteredTimeZoneAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to TimeZoneModel on each read. The adapter holds the
     * caller's list object itself, not a copy, until replaceItems assigns another.
     */
    private ArrayList timeZones;
    /**
     * Receives the item of any tapped row; it is set once, in the constructor.
     */
    private DialogHelper.OnTimeZoneSelectedListener listener;

    public static final class FilteredTimeZoneViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private final ImageView icon;

        private final LinearLayout container;
        private final TextView city;
        private final TextView country;
        private final TextView time;

        /**
         * Each lookup throws at once if the inflated layout lacks that id, and each cast fails if
         * the view has another type, so the row layout and these ids must stay in step.
         */
        public FilteredTimeZoneViewHolder(View itemView) {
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
            View iconView = itemView.findViewById(ViewIds.filteredTimeZoneIcon);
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

    public FilteredTimeZoneAdapter(ArrayList timeZoneModelArrayList, DialogHelper.OnTimeZoneSelectedListener onTimeZoneClickListener) {
        super();
        Intrinsics.checkNotNullParameter(timeZoneModelArrayList, "timeZoneModelArrayList");
        Intrinsics.checkNotNullParameter(onTimeZoneClickListener, "onTimeZoneClickListener");
        this.timeZones = timeZoneModelArrayList;
        this.listener = onTimeZoneClickListener;
    }

    @Override
    public FilteredTimeZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params are built for it. viewType is ignored, since every row uses the one
        // layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.filteredTimeZoneItem, parent, false);
        Intrinsics.checkNotNull(view);
        return new FilteredTimeZoneViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.timeZones.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter sees comes from onCreateViewHolder
        // above.
        bind((FilteredTimeZoneViewHolder) holder, position);
    }

    public final void replaceItems(ArrayList filterlist) {
        Intrinsics.checkNotNullParameter(filterlist, "filterlist");
        // The new list is kept by reference. notifyDataSetChanged rebinds all visible rows,
        // because no finer-grained change is reported.
        this.timeZones = filterlist;
        notifyDataSetChanged();
    }

    public void bind(FilteredTimeZoneViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Calendar calendar = Utils.getCalendar(((TimeZoneModel)this.timeZones.get(position)).getTimeZoneId());
        // The listener looks up the item only when the row is tapped, in whatever list timeZones
        // holds then, at the position captured during this bind.
        holder.getContainer().setOnClickListener((v) -> listener.onTimeZoneSelected((TimeZoneModel)timeZones.get(position)));

        holder.getCity().setText(((TimeZoneModel)this.timeZones.get(position)).getCity());
        holder.getCountry().setText(((TimeZoneModel)this.timeZones.get(position)).getCountry());

        // The formatter uses the default locale's MEDIUM date style and is given the item's zone,
        // so the calendar's instant prints as the date in that zone.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        df.setTimeZone(TimeZone.getTimeZone(((TimeZoneModel) this.timeZones.get(position)).getTimeZoneId()));
        String date = df.format(calendar.getTime());


        String[] dayLabels = {"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the modulo maps
        // Saturday's 7 to index 0 and leaves the rest at their value; a Wednesday gives 4 % 7 = 4,
        // "Wednesday". These names are fixed English strings, unlike the locale-formatted date
        // above them.
        String weekday = dayLabels[(calendar.get(Calendar.DAY_OF_WEEK) % 7)];

        holder.getTime().setText(date + "\n" + weekday);


        // Set on every bind so a recycled row shows the icon whatever state it had before.
        holder.getIcon().setVisibility(View.VISIBLE);

        // Each branch replaces both the icon and the background, so nothing from a recycled row's
        // previous item carries over.
        if (((TimeZoneModel)this.timeZones.get(position)).isMorning()) {
            holder.getIcon().setImageResource(DrawableIds.morningIcon);
            holder.getContainer().setBackgroundResource(DrawableIds.morningBackground);
        } else {
            holder.getIcon().setImageResource(DrawableIds.nightIcon);
            holder.getContainer().setBackgroundResource(DrawableIds.nightBackground);
        }
    }
}
