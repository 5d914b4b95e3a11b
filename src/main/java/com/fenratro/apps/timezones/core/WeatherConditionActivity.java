/*
 * Detail screen for the current weather at one location, passed in the WEATHER_LOCATION extra.
 * loadWeatherData hides both result rows, shows the progress bar and requests the conditions
 * through Retrofit. A successful non-null body is kept in condition and drawn by
 * updateWeatherViews; otherwise rowOne is shown. The unit switch stores its state in a preference
 * and redraws from the cached condition without a new request, and a click on the backButton view
 * requests the data again. The condition icon is fetched by WeatherIconLoadTask off the main
 * thread.
 */
package com.fenratro.apps.timezones.core;

import app.common.AppUtils;
import app.common.PreferenceHelper;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.DetailsBinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.fenratro.apps.timezones.api.WeatherService;
import com.fenratro.apps.timezones.api.models.WeatherCurrentCondition;
import com.fenratro.apps.timezones.utils.Keys;

import java.io.InputStream;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import helpers.ActivityHelper;
import network.ApiClient;
import base.BaseActivity;

public class WeatherConditionActivity extends BaseActivity implements android.view.View.OnClickListener{

    private DetailsBinding binding;

    /**
     * Last non-null response body; null until the first one arrives, and replaced on each
     * successful reload.
     */
    private WeatherCurrentCondition condition;
    private String location = "";

    private void onFahrenheitChanged(CompoundButton compButton, boolean isChecked){
        PreferenceHelper.putBooleanPref(this, "IS_FAHRENHEIT_TEMPERATURE", isChecked);
        // Before the first response, condition is null, so updateWeatherViews throws inside its
        // own try and only the preference changes.
        updateWeatherViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // The location string is sent unchanged as the query of every request this screen makes.
        location = extras.getString("WEATHER_LOCATION");

        binding = DetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {

            // The switch is set before its listener is attached, so restoring the stored unit
            // neither rewrites the preference nor draws a condition that has not loaded yet.
            binding.enableSwitch.setChecked(AppUtils.isFahrenheitTemperature(this));
            binding.enableSwitch.setOnCheckedChangeListener(this::onFahrenheitChanged);

            binding.backButton.setOnClickListener(this);

            loadWeatherData();

            ActivityHelper.setup(this);
            ActivityHelper.setTitle(this, getString(ResourceIds.weather_screen_title));

        } catch (Exception e) {
            e.printStackTrace();
            binding.rowOne.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on the view with id backButton starts a new request instead of leaving the
        // screen.
        if (id == ViewIds.backButton) {
            loadWeatherData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateWeatherViews(){
        try {

            String heatIndex, dewPoint, windChill, temperature, feelsLike;

            // Each temperature-like value picks its Fahrenheit or Celsius getter from the live
            // switch state, not the stored preference. %.0f rounds to a whole number, so 21.6
            // becomes 22°C.
            if (binding.enableSwitch.isChecked()) {
                heatIndex = String.format("%.0f", condition.getCurrent().getHeatindexF()) + "";
                heatIndex += "°F";
            } else {
                heatIndex = String.format("%.0f", condition.getCurrent().getHeatindexC()) + "";
                heatIndex += "°C";
            }

            if (binding.enableSwitch.isChecked()) {
                dewPoint = String.format("%.0f", condition.getCurrent().getDewpointF()) + "";
                dewPoint += "°F";
            } else {
                dewPoint = String.format("%.0f", condition.getCurrent().getDewpointC()) + "";
                dewPoint += "°C";
            }

            if (binding.enableSwitch.isChecked()) {
                windChill = String.format("%.0f", condition.getCurrent().getWindchillF()) + "";
                windChill += "°F";
            } else {
                windChill = String.format("%.0f", condition.getCurrent().getWindchillC()) + "";
                windChill += "°C";
            }

            if (binding.enableSwitch.isChecked()) {
                temperature = String.format("%.0f", condition.getCurrent().getTempF()) + "";
                temperature += "°F";
            } else {
                temperature = String.format("%.0f", condition.getCurrent().getTempC()) + "";
                temperature += "°C";
            }

            if (binding.enableSwitch.isChecked()) {
                feelsLike = String.format("%.0f", condition.getCurrent().getFeelslikeF()) + "";
                feelsLike += "°F";
            } else {
                feelsLike = String.format("%.0f", condition.getCurrent().getFeelslikeC()) + "";
                feelsLike += "°C";
            }

            binding.label1.setText(condition.getLocation().getName());
            binding.label4.setText(condition.getLocation().getCountry());

            binding.label8.setText(getString(ResourceIds.heat_index) + ": " + heatIndex);
            // Non-temperature values keep fixed units: wind and gust in km/h and pressure in mb,
            // rounded the same way.
            binding.label13.setText(getString(ResourceIds.uv_index) + ": " + String.format("%.0f", condition.getCurrent().getUv()) + "");

            binding.label5.setText(getString(ResourceIds.dew_point) + ": " + dewPoint);
            binding.label15.setText(getString(ResourceIds.wind) + ": " + String.format("%.0f", condition.getCurrent().getWindKph()) + "" + " km/h");

            binding.label16.setText(getString(ResourceIds.wind_chill) + ": " + windChill);
            binding.label7.setText(getString(ResourceIds.gust_speed) + ": " + String.format("%.0f", condition.getCurrent().getGustKph()) + "" + " km/h");

            binding.label11.setText(getString(ResourceIds.pressure) + ": " + String.format("%.0f", condition.getCurrent().getPressureMb()) + "" + " mb");
            binding.label3.setText(condition.getCurrent().getCondition().getText());

            binding.label12.setText(temperature);

            binding.label6.setText(getString(ResourceIds.feels_like) + ": " + feelsLike);

            binding.label2.setText(getString(ResourceIds.cloud_cover) + ": " + String.format("%.0f", condition.getCurrent().getCloud()) + "" + "%");
            binding.label9.setText(getString(ResourceIds.humidity) + ": " + String.format("%.0f", condition.getCurrent().getHumidity()) + "" + "%");

            // Precipitation and visibility are concatenated without %.0f rounding, so any
            // fractional part is shown.
            binding.label10.setText(getString(ResourceIds.precipitation) + ": " + condition.getCurrent().getPrecipMm() + " mm");
            binding.label14.setText(getString(ResourceIds.visibility) + ": " + condition.getCurrent().getVisKm() + " km");

            // A new icon download starts on every render, including each toggle of the unit
            // switch.
            new WeatherIconLoadTask(binding.iconView).execute(condition.getCurrent().getCondition().getIcon());

            // Only an isDay value of 1 gives the day background; any other value gives the night
            // one.
            if (condition.getCurrent().isDay() == 1) {
                binding.rowThree.setBackgroundResource(DrawableIds.day_background);
            } else {
                binding.rowThree.setBackgroundResource(DrawableIds.night_background);
            }

        } catch (Exception e){
            // Labels set before the failing step keep their new text, and the rest keep what they
            // showed before.
            e.printStackTrace();
        }
    }

    public void loadWeatherData() {
        // Both rows are hidden while loading, so a retry never shows old results next to the
        // progress bar.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.rowOne.setVisibility(View.GONE);
        binding.rowTwo.setVisibility(View.GONE);

        // A client for the weather API base address is built on every call. The request carries
        // the value from Keys.weatherCondition together with the location.
        Call<WeatherCurrentCondition> call = ApiClient.forBaseUrl("https://api.weatherapi.com/v1/").service(WeatherService.class)
                .getWeatherCurrentCondition(Keys.weatherCondition(this), location);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can change views directly.
        call.enqueue(new Callback<WeatherCurrentCondition>() {
            @Override
            public void onResponse(Call<WeatherCurrentCondition> call, Response<WeatherCurrentCondition> response) {
                if (response.isSuccessful()) {

                    condition = response.body();
                    // A successful status with an empty body is treated like an error and shows
                    // rowOne.
                    if (condition != null) {
                        binding.rowTwo.setVisibility(View.VISIBLE);
                        updateWeatherViews();
                    } else {
                        binding.rowOne.setVisibility(View.VISIBLE);
                    }

                    binding.progressBar.setVisibility(View.GONE);

                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.rowOne.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<WeatherCurrentCondition> call, Throwable t) {
                // Network or parsing failures hide the progress bar and show rowOne, just as an
                // unsuccessful status does.
                binding.progressBar.setVisibility(View.GONE);
                binding.rowOne.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * AsyncTask that downloads the weather condition icon and shows it
     * in the given image view.
     */
    private class WeatherIconLoadTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Target view, set once in the constructor and written only in onPostExecute on the main
         * thread.
         */
        ImageView iconView;

        /**
         * Constructor that accepts reference to image view, so that
         * we can set the image when it has finished loading
         * @param imageView Image view into which we put bitmap when we finish loading it
         */
        public WeatherIconLoadTask(ImageView imageView) {
            this.iconView = imageView;
        }

        /**
         * Here we load our image and return result as bitmap. Note that this method
         * doesn't run on UI thread, so we shouldn't set bitmap image view here
         * @param params icon addresses; only the first one is loaded
         * @return bitmap that was loaded from given source, or null on failure
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            String urlAsString = params[0];
            try {

                if(!urlAsString.contains("https://")){
                    urlAsString = "https:" + urlAsString;
                }

                // The prefixed address is passed through ApiClient.url, and that result is what
                // gets opened.
                URL url = new URL(ApiClient.url(urlAsString));
                // try-with-resources closes the stream after decoding, also when decoding throws.
                try (InputStream stream = url.openStream()) {
                    return BitmapFactory.decodeStream(stream);
                }

            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
                // Any thrown failure yields null, and so does a stream that decodeStream cannot
                // decode.
                return null;
            }
        }

        /**
         * Here we set bitmap to image view at given reference
         * @param result bitmap instance that we loaded in doInBackground(...)
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            // A null result clears the image view rather than keeping the previous icon.
            iconView.setImageBitmap(result);
        }
    }

}
