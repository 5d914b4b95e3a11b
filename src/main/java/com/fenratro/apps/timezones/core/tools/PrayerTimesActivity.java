/*
 * Fetches prayer times for a city the user types and shows them in a horizontal list, along with
 * the city and country the service reported. onCreate prefills the last searched city, and the
 * search button saves the city and calls fetchPrayerTimes, which requests the data asynchronously.
 * The progress view, secondLayout with results, and firstLayout as the error view act as one
 * state.
 */
package com.fenratro.apps.timezones.core.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.PrayerTimeAdapter;
import app.ui.binding.RecyclerListBinding;
import helpers.ActivityHelper;
import network.ApiClient;
import app.common.PreferenceHelper;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.fenratro.apps.timezones.api.PrayerTimeService;
import com.fenratro.apps.timezones.api.models.PrayerTimes;
import com.fenratro.apps.timezones.utils.Keys;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrayerTimesActivity extends base.BaseActivity implements View.OnClickListener {

    private RecyclerListBinding binding;
    /**
     * Read in onCreate and used as prefixes in the location line.
     */
    String cityLabel;
    String countryLabel;

    /**
     * city must end with "/" because it becomes the last segment of the base URL; onClick appends
     * it.
     */
    public void fetchPrayerTimes(String city) {

        // Hides both the results and the error view, so only the progress view shows while
        // loading.
        binding.secondLayout.setVisibility(View.GONE);
        binding.firstLayout.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);

        Call<PrayerTimes> call = ApiClient.forBaseUrl("https://muslimsalat.com/" + city).service(PrayerTimeService.class).getPrayerTimes(Keys.prayerTimes(this));

        call.enqueue(new Callback<PrayerTimes>() {
            @Override
            public void onResponse(Call<PrayerTimes> call, Response<PrayerTimes> response) {

                if (response.isSuccessful()) {
                    try {

                        // A null body, a null list or a list that is not an ArrayList throws here,
                        // and the catch shows the error view.
                        PrayerTimes result = response.body();
                        ArrayList prayerTimes = (ArrayList) result.getPrayerTimes();
                        PrayerTimeAdapter adapter = new PrayerTimeAdapter(prayerTimes);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(PrayerTimesActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        binding.recyclerView.setAdapter(adapter);
                        // City "Cairo" and country "Egypt" give "<city label>: Cairo    <country
                        // label>: Egypt". With an empty city, only the country part remains, with
                        // no leading spaces.
                        String locationText = "";
                        if (!response.body().getCity().isEmpty()) {
                            locationText = cityLabel + ": " + response.body().getCity();
                        }
                        if (!locationText.isEmpty()) {
                            locationText += "    ";
                        }
                        if (!response.body().getCountry().isEmpty()) {
                            locationText += countryLabel + ": " + response.body().getCountry();
                        }
                        binding.emptyText.setText(locationText);

                        binding.secondLayout.setVisibility(View.VISIBLE);
                        binding.progress.setVisibility(View.GONE);

                    } catch (Exception e) {

                        e.printStackTrace();

                        binding.progress.setVisibility(View.GONE);
                        binding.firstLayout.setVisibility(View.VISIBLE);

                    }

                } else {

                    // A response outside the 2xx range is handled like a failure.
                    binding.progress.setVisibility(View.GONE);
                    binding.firstLayout.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onFailure(Call<PrayerTimes> call, Throwable t) {

                // Runs when the request itself fails, for example with no network.
                binding.progress.setVisibility(View.GONE);
                binding.firstLayout.setVisibility(View.VISIBLE);

            }

        });

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == ViewIds.searchButton) {

            if (binding.searchInput.getText().toString().isEmpty()) {

                Toast.makeText(this, getString(ResourceIds.enterCityMessage), Toast.LENGTH_SHORT).show();

                return;

            }

            // Saved under the key onCreate reads, so the next launch prefills this city.
            PreferenceHelper.putStringPref(this, "PRAYER_TIME_CITY", "" + binding.searchInput.getText().toString());

            fetchPrayerTimes(binding.searchInput.getText().toString() + "/");

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = RecyclerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {

            cityLabel = getString(ResourceIds.cityLabel);
            countryLabel = getString(ResourceIds.countryLabel);
            // Only prefills the field, and nothing is fetched until the search button is clicked.
            binding.searchInput.setText(PreferenceHelper.getStringPref(this, "PRAYER_TIME_CITY", ""));
            binding.actionButton.setOnClickListener(this);

            ActivityHelper.setup(this);
            ActivityHelper.setTitle(this, getString(ResourceIds.prayerTimesTitle));

        } catch (Exception e) {

            e.printStackTrace();

            // Shows the error view if any setup step throws.
            binding.firstLayout.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    protected void onPause() {

        super.onPause();

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

}
