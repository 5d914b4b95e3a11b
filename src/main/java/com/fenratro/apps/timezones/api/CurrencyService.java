/*
 * Retrofit interface that fetches the latest exchange rates relative to the euro.
 */
package com.fenratro.apps.timezones.api;

import com.fenratro.apps.timezones.api.models.ExchangeRates;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CurrencyService {
    @GET("latest/EUR")
    Call<ExchangeRates> getLatestRates();
}
