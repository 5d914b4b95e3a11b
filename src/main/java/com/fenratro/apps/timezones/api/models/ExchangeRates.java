package com.fenratro.apps.timezones.api.models;

import java.util.Map;

/**
 * The answer of latest/EUR: each currency code with its rate against the base.
 */
public final class ExchangeRates {
    private Map<String, Double> rates;

    public Map<String, Double> getRates() {
        return rates;
    }
}
