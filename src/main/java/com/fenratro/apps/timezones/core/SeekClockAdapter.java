package com.fenratro.apps.timezones.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;

import com.fenratro.apps.timezones.model.TimeZoneModel;
import com.fenratro.apps.timezones.model.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import app.base.TimeZoneLoader;

/**
 * ArrayAdapter that displays time zone clocks. The selected clock shows an
 * hour slider that moves every other clock along with it.
 */
public class SeekClockAdapter extends ArrayAdapter {
	Context context;
	TimeZoneLoader helper;
	ArrayList timeZones;
	int selectedPosition;	
	/**
	 * Maps each model to the clock that shows it now; a zone is only present while its row is drawn.
	 */
	Map clocksByZone = new HashMap();
	CustomClockLinear selectedClock;

	public SeekClockAdapter(Context context, int resource,
			ArrayList timeZones) {

		super(context, resource, timeZones);
		this.context = context;
		helper = new TimeZoneLoader(context);
		this.timeZones = timeZones;

	}

	public void selectZone(final TimeZoneModel zone) {
		
		resetClocks();		
		// Null if this zone's row has not been drawn yet.
		CustomClockLinear clock = (CustomClockLinear) clocksByZone.get(zone);
		//deselect old clock
		if (null == selectedClock) {
			selectedClock = clock;

		} else {

			selectedClock.binding.hourSeekBar.setVisibility(View.GONE);
			selectedClock = clock;
		}
		
		//show the seekbar
		selectedClock.binding.hourSeekBar.setVisibility(View.VISIBLE);
		Calendar selectedCalendar = zone.getCalendar();
		int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
		// The slider position is the zone's current hour of day.
		selectedClock.binding.hourSeekBar.setProgress(hour);		
			
		selectedClock.binding.hourSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// update the other clocks
				syncHours(progress, selectedClock, zone);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}

	@Override
	public TimeZoneModel getItem(int position) {
		return (TimeZoneModel) timeZones.get(position);
	}

	public void removeZone(TimeZoneModel zone) {
		//remove from ArrayList of this adapter		
		super.remove(zone);
		
		// Runs after the item has left the list.
		MainActivity.saveCities();
	}

	/**
	 * Resets every clock to its zone's current time and hides its hour slider.
	 */
	public void resetClocks() {

		for (Object o : timeZones) {
			TimeZoneModel zone = (TimeZoneModel) o;
			try {

				// Creates a fresh TimeZoneLoader each pass; nothing below uses it.
				helper = new TimeZoneLoader(this.context);

				CustomClockLinear clock = (CustomClockLinear) clocksByZone
						.get(zone);
				// Passes true here, while the slider updates in syncHours pass false.
				clock.showTime(Utils.getCalendar(zone.getTimeZoneId()), true);
				clock.binding.hourSeekBar.setVisibility(View.GONE);
			} catch (NullPointerException e) {
				// zones whose rows have not been drawn yet have no clock
			}

		}
	}

	public void syncHours(int hour, CustomClockLinear selected,
			TimeZoneModel selectedZone) {
		//update the selected times
		Calendar date = selectedZone.getCalendar();
		// Only the hour changes; the selected zone's date and minute are kept.
		date.set(Calendar.HOUR_OF_DAY, hour);
		selected.showTime(date, false);

		//set the milliseconds		
		date.getTime();
		// One instant, taken from the selected zone, is applied to every zone below, the selected
		// one included.
		long ms = date.getTimeInMillis();

		for (Object o : timeZones) {
			TimeZoneModel zone = (TimeZoneModel) o;
			try {
				// zones whose rows have not been drawn yet have no clock
				CustomClockLinear clock = (CustomClockLinear) clocksByZone.get(zone);
				// set the milliseconds
				Calendar cal = zone.getCalendar();
				cal.setTimeInMillis(ms);
				clock.showTime(zone.getCalendar(), false);
			} catch (NullPointerException e) {
			}

		}
	}

	@Override
	public int getCount() {
		return timeZones.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void remove(Object item) {
		removeZone((TimeZoneModel) item);
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		// Records the row last drawn, not the row the user chose.
		this.selectedPosition = position;
		ViewHolder holder = new ViewHolder();
		holder.clock = new CustomClockLinear(this.context);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(LayoutIds.clockItemLayout, null);
			holder.clock = convertView
					.findViewById(ViewIds.clockView);
			holder.clock.setPadding(3, 2, 3, 2);			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			
		}

		holder.clock.setTimeZoneModel((TimeZoneModel) timeZones.get(position));		
		holder.clock.binding.clockLayout.setVisibility(View.VISIBLE);		
		convertView.setOnTouchListener(new TouchListener());
		
		// Registers the clock for this model. A recycled row re-maps its clock to the new model,
		// and the old model's entry is dropped.
		clocksByZone.values().remove(holder.clock);
		clocksByZone.put((TimeZoneModel) timeZones.get(position), holder.clock);
		return convertView;
	}

	static class ViewHolder {
		CustomClockLinear clock;

	}

	class TouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() != MotionEvent.ACTION_DOWN
					&& event.getAction() != MotionEvent.ACTION_UP) {
				event.getAction();
			}
			return false;
		}

	}
}
