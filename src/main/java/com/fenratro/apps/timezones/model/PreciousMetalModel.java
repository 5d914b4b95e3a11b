package com.fenratro.apps.timezones.model;

/**
 * One row of the metal prices: its title with the unit, and the bid and ask texts.
 */
public class PreciousMetalModel {
    private final String title;
    private final String bidValue;
    private final String askValue;

    public PreciousMetalModel(String title, String bidValue, String askValue) {
        this.title = title;
        this.bidValue = bidValue;
        this.askValue = askValue;
    }

    public String getTitle() {
        return title;
    }

    public String getBidValue() {
        return bidValue;
    }

    public String getAskValue() {
        return askValue;
    }
}
