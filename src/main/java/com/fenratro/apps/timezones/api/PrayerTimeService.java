/*
 * Retrofit interface that fetches a month of prayer times, sending the API key as a query
 * parameter.
 */
package com.fenratro.apps.timezones.api;

import com.fenratro.apps.timezones.api.models.PrayerTimes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PrayerTimeService {
    @GET("monthly.json")
    Call<PrayerTimes> getPrayerTimes(@Query("key") String key);
}
