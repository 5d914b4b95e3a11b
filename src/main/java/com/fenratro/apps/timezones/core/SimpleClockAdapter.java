/*
 * Fills list rows with clocks for the given time zones, reusing each row's view through a
 * ViewHolder kept in the view's tag. It has no hour slider.
 */
package com.fenratro.apps.timezones.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.fenratro.apps.timezones.model.TimeZoneModel;

import java.util.ArrayList;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import app.base.TimeZoneLoader;

/**
 * A simple ArrayAdapter to add clocks with no seekbar slider
 */
public class SimpleClockAdapter extends ArrayAdapter {

	Context context;
	ArrayList timeZones;
	TimeZoneLoader helper;

	public SimpleClockAdapter(Context context, int resource,
			ArrayList timeZones) {

		// The base adapter gets no list and stays empty. getItem and getCount are overridden to
		// read timeZones, so that list, and not add or remove on this adapter, decides what rows
		// are shown.
		super(context, resource);
		this.context=context;
		this.timeZones = timeZones;
		helper = new TimeZoneLoader(context);

	}

	@Override
	public TimeZoneModel getItem(int position) {
		return (TimeZoneModel) timeZones.get(position);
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = new ViewHolder();
		holder.clock = new CustomClockLinear(this.context);
		// A new row is inflated once and its clock is stored in the tag. A recycled row takes its
		// clock from the tag and is only rebound to the model at this position.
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
		return convertView;

	}

	static class ViewHolder {
		CustomClockLinear clock;
	}

	/**
	 * Returning false leaves each touch unconsumed, so the list still gets the touch and handles
	 * it as usual.
	 */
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
