/*
 * Retrofit interface for current weather conditions, sending the API key and the location query as
 * the key and q URL parameters.
 */
package com.fenratro.apps.timezones.api;

import com.fenratro.apps.timezones.api.models.WeatherCurrentCondition;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherService {
    @GET("current.json")
    Call<WeatherCurrentCondition> getWeatherCurrentCondition(@Query("key") String key, @Query("q") String query);
}
