package com.fenratro.apps.timezones.model;

/**
 * One currency: its ISO code, the string resource of its name, the drawable of its icon and its
 * rate against the rates' base currency.
 */
public class CurrencyUnitModel {
    private final String currencyCode;
    private final int currencyTitleId;
    private final int currencyIconId;
    private double exchangeRate;

    public CurrencyUnitModel(String currencyCode, int currencyTitleId, int currencyIconId) {
        this.currencyCode = currencyCode;
        this.currencyTitleId = currencyTitleId;
        this.currencyIconId = currencyIconId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getCurrencyTitleId() {
        return currencyTitleId;
    }

    public int getCurrencyIconId() {
        return currencyIconId;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }
}
