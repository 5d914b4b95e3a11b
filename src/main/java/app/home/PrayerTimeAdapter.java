/*
 * Shows a table of prayer times, one row per PrayerTime entry, with a date and six time columns.
 * onCreateViewHolder inflates item_prayer_time into a PrayerTimeViewHolder that finds all seven
 * text views once. onBindViewHolder passes the holder to bindPrayerTime, which copies the entry's
 * strings into those views. The list is given once in the constructor, and no method here replaces
 * it or notifies the view of changes.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.api.models.PrayerTime;

import java.util.ArrayList;

public final class PrayerTimeAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements must be PrayerTime; bindPrayerTime casts each element and
     * getItemCount uses its size, so a null list fails as soon as the RecyclerView asks for the
     * count.
     */
    private ArrayList prayerTimesArrayList;

    public PrayerTimeAdapter(ArrayList prayerTimesArrayList) {
       super();
       this.prayerTimesArrayList = prayerTimesArrayList;
    }

    @Override
    public PrayerTimeAdapter.PrayerTimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_prayer_time, viewGroup, false);
       return new PrayerTimeAdapter.PrayerTimeViewHolder(view);
    }

    @Override
    public int getItemCount() {
       return this.prayerTimesArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // The cast holds because onCreateViewHolder only creates PrayerTimeViewHolder.
       this.bindPrayerTime((PrayerTimeAdapter.PrayerTimeViewHolder) holder, position);
    }

    /**
     * Every column is set on each bind, so a recycled holder never keeps values from an earlier
     * row. The texts appear exactly as the model returns them; no formatting happens here.
     */
    public void bindPrayerTime(PrayerTimeAdapter.PrayerTimeViewHolder holder, int position) {
       holder.getDateView().setText(((PrayerTime)this.prayerTimesArrayList.get(position)).getDateFor());
       holder.getFajrView().setText(((PrayerTime)this.prayerTimesArrayList.get(position)).getFajr());
       holder.getShurooqView().setText(((PrayerTime)this.prayerTimesArrayList.get(position)).getShurooq());
       holder.getDhuhrView().setText(((PrayerTime)this.prayerTimesArrayList.get(position)).getDhuhr());
       holder.getAsrView().setText(((PrayerTime)this.prayerTimesArrayList.get(position)).getAsr());
       holder.getMaghribView().setText(((PrayerTime)this.prayerTimesArrayList.get(position)).getMaghrib());
       holder.getIshaView().setText(((PrayerTime)this.prayerTimesArrayList.get(position)).getIsha());
    }

   public static final class PrayerTimeViewHolder extends RecyclerView.ViewHolder {
       private final TextView dateView;
       private final TextView fajrView;
       private final TextView shurooqView;
       private final TextView dhuhrView;
       private final TextView asrView;
       private final TextView maghribView;
       private final TextView ishaView;

       /**
        * Each field maps one view id in the row layout to one column; a missing id leaves the
        * field null, and the matching setText in bindPrayerTime then throws.
        */
       public PrayerTimeViewHolder(View itemView) {
          super(itemView);
          this.dateView = itemView.findViewById(ViewIds.prayerDate);
          this.fajrView = itemView.findViewById(ViewIds.fajrTimeView);
          this.shurooqView = itemView.findViewById(ViewIds.shurooqTimeView);
          this.dhuhrView = itemView.findViewById(ViewIds.dhuhrTimeView);
          this.asrView = itemView.findViewById(ViewIds.asrTimeView);
          this.maghribView = itemView.findViewById(ViewIds.maghribTimeView);
          this.ishaView = itemView.findViewById(ViewIds.ishaTimeView);
       }

       public final TextView getAsrView() {
          return this.asrView;
       }

       public final TextView getDateView() {
          return this.dateView;
       }

       public final TextView getDhuhrView() {
          return this.dhuhrView;
       }

       public final TextView getFajrView() {
          return this.fajrView;
       }

       public final TextView getIshaView() {
          return this.ishaView;
       }

       public final TextView getMaghribView() {
          return this.maghribView;
       }

       public final TextView getShurooqView() {
          return this.shurooqView;
       }
    }
}
