/*
 * Lets the user drag the saved cities into a new order and stores that order. onCreate loads the
 * list from the preference key MainActivity uses and shows it through a TimeZoneAdapter in a
 * RecyclerView. An ItemTouchHelper swaps entries in both the local list and the adapter on each
 * drag step. The done menu item writes the order back and restarts MainActivity.
 */
package com.fenratro.apps.timezones.core;

import app.common.PreferenceHelper;
import app.home.TimeZoneAdapter;
import app.resources.StringIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.ListBinding;

import helpers.ActivityHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.apps.timezones.model.TimeZoneModel;

import java.util.ArrayList;
import java.util.Collections;

import base.BaseActivity;
import app.base.TimeZoneLoader;

public class RearrangeTimezonesActivity extends BaseActivity{

	private ListBinding binding;
	private SharedPreferences prefs;
	/**
	 * Same value as MainActivity.citiesKey, so the order saved here is the list MainActivity
	 * loads.
	 */
	public static String citiesKey = "com.fenratro.apps.timezones.MainActivitycities";
	private TimeZoneAdapter cityAdapter;
	/**
	 * Raw list filled by TimeZoneLoader, with each element cast to TimeZoneModel when read.
	 * saveCityOrder reads this list, not the adapter.
	 */
	private ArrayList cities;

	/**
	 * Saves first, so the restarted MainActivity's loadCities reads the new order. finishAffinity
	 * then closes this screen and the earlier MainActivity below it in the task before a fresh one
	 * starts.
	 */
	private void saveAndExit() {
		saveCityOrder();
		finishAffinity();
		startActivity(new Intent(this, MainActivity.class));
		Toast.makeText(this, getString(ResourceIds.reordered), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Uses the same format as MainActivity.saveCities, with each name followed by ";". For
	 * example, Paris, Sydney gives "Paris;Sydney;". An empty list leaves null, and putString with
	 * null removes the key.
	 */
	private void saveCityOrder() {

		String cities=null;
		if(this.cities.size()>0){
			for(int i =0; i<this.cities.size(); i++){
				if(cities==null){
					cities = ((TimeZoneModel)(this.cities.get(i))).getCity() +";";
				}else{
					cities += ((TimeZoneModel)(this.cities.get(i))).getCity() +";";
				}
			}
		}

		prefs.edit().putString(citiesKey, cities).commit();
	}

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// Any exception during setup is printed, and the remaining setup steps are skipped.
		try {

			prefs = PreferenceHelper.getPrefs(RearrangeTimezonesActivity.this);
 			TimeZoneLoader timeZoneLoader = new TimeZoneLoader(this);
			cities = timeZoneLoader.load(prefs.getString(citiesKey, "New York, NY;Sydney;Paris;"));
			cityAdapter = new TimeZoneAdapter(cities);

			ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
				/**
				 * long press any item of the list and can move it up and down
				 *
				 * @return movement flag of our RecyclerView
				 */
				@Override
				public int getMovementFlags(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
					// Allows only vertical drags. The swipe flags are 0, so no swipe gesture
					// starts.
					return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
				}

				/**
				 * on every move of the item in the RecyclerView,
				 * onMove() method will be called
				 * <p>
				 * here source position will be position of the item
				 * to be dragged and target position will be the position
				 * where that item is dropped
				 */
				@Override
				public boolean onMove(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder source, androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
					// Each step swaps the dragged row with the row it is over. For example,
					// dragging A in A,B,C down one row at a time gives B,A,C and then B,C,A.
					int position_dragged = source.getAdapterPosition();
					int position_target = target.getAdapterPosition();

					// Keeps cities in step with the adapter, since saveCityOrder reads cities.
					Collections.swap(cities, position_dragged, position_target);
					cityAdapter.moveItem(position_dragged, position_target);

					return true;
				}

				@Override
				public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
					super.onSelectedChanged(viewHolder, actionState);
					// Dims the row's bar view while it is dragged. clearView restores full opacity
					// when the drag ends.
					if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
						viewHolder.itemView.findViewById(ViewIds.bar).setAlpha(0.8f);
					}
				}

				@Override
				public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
				}

				@Override
				public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
					super.clearView(recyclerView, viewHolder);
					viewHolder.itemView.findViewById(ViewIds.bar).setAlpha(1.0f);
				}
			});

			itemTouchHelper.attachToRecyclerView(binding.recyclerView);
			binding.recyclerView.setAdapter(cityAdapter);

			ActivityHelper.setup(this);
			ActivityHelper.setTitle(this, getString(ResourceIds.rearrange_zones));
		}catch(Exception ex){
			ex.printStackTrace();
		}
    }

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu){
		getMenuInflater().inflate(StringIds.rearrange_menu, menu);
		return true;
	}

	 /* Handles item selections */
	public boolean onOptionsItemSelected(MenuItem item){
		// Only the done item saves and leaves. A failure in saveAndExit is printed, and the screen
		// stays open.
		if(item.getItemId()== ViewIds.item_done){
			try {
				saveAndExit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
    protected void onPause(){
		super.onPause();
    }

	@Override
	protected void onResume(){
		super.onResume();
	}

}
