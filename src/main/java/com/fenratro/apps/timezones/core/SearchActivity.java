/*
 * Filters time zones as the user types and adds the tapped result to MainActivity's list. Each
 * text change lowercases the query, asks TimeZoneLoader for matches and binds a new
 * SimpleClockAdapter. A tap checks the static MainActivity.cityAdapter for the city. If it is new,
 * the city is added and saved and the screen finishes, and MainActivity's onActivityResult then
 * reloads the list.
 */
package com.fenratro.apps.timezones.core;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import helpers.ActivityHelper;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.fenratro.apps.timezones.model.TimeZoneModel;

import java.util.ArrayList;
import java.util.Locale;

import app.base.TimeZoneLoader;

public class SearchActivity extends ListViewActivity {
    /**
     * Replaced on every text change. onCityPicked reads the current instance to find the tapped
     * result.
     */
    static SimpleClockAdapter searchResultsAdapter;
    Context context;
    TimeZoneLoader timeZoneLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout for this activity.
        setContentView(LayoutIds.list_search_layout);
        timeZoneLoader = new TimeZoneLoader(this);
        context = this;

        final EditText searchTextInput = findViewById(ViewIds.search_text_input);
        searchTextInput.requestFocus();

        getListView().setItemsCanFocus(true);
        getListView().setOnTouchListener((View v, MotionEvent e) -> onSearchTouch(v, e));
        getListView().setOnItemClickListener((parent, view, position, id) -> onCityPicked(parent, view, position, id));

        searchTextInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Lowercasing with Locale.ENGLISH avoids locale-specific case rules. A null
                    // result leaves the previous results on screen.
                    ArrayList<TimeZoneModel> results = timeZoneLoader.search(s.toString().toLowerCase(Locale.ENGLISH));
                    if (results != null) {
                        searchResultsAdapter = new SimpleClockAdapter(SearchActivity.this.context, 0, results);
                        bindAdapter(searchResultsAdapter);
                    }
                }
            }
        });

        ActivityHelper.setTitle(this, getString(ResourceIds.search));
    }

    /**
     * Hides the keyboard when a touch starts on the list. Returning false lets scrolling and item
     * clicks go on as usual.
     */
    private boolean onSearchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard();
        }
        return false;
    }

    private void onCityPicked(AdapterView<?> parent, View view, int position, long id) {
        // index stays 0 when MainActivity.cityAdapter is null, which leads to the "already added"
        // toast. getPosition returns -1 only for a city not in the list.
        int index = 0;
        if (MainActivity.cityAdapter != null) {
            index = MainActivity.cityAdapter.getPosition(searchResultsAdapter.getItem(position));
        }
        if (index == -1) {
            // Adds and saves at once, so the preference already holds the city when MainActivity
            // reloads on return.
            MainActivity.cityAdapter.add(searchResultsAdapter.getItem(position));
            MainActivity.saveCities();
            finish();
        } else {
            Toast.makeText(SearchActivity.this.context, getString(ResourceIds.city_already_added), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(StringIds.search_menu, menu);
        return true;
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home button returns to the parent activity in the same task.
        if (item.getItemId() == android.R.id.home) {
            androidx.core.app.NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
