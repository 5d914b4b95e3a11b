package com.fenratro.apps.timezones.model;

/**
 * A key and value pair shown as one row of a list.
 */
public class CommonItemModel {
    private final String key;
    private final String value;

    public CommonItemModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
