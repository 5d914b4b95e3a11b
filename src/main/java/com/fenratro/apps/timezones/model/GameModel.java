package com.fenratro.apps.timezones.model;

/**
 * One row of the games list: its icon (a drawable resource id) and its title.
 */
public class GameModel {
    private final int icon;
    private final String title;

    public GameModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
