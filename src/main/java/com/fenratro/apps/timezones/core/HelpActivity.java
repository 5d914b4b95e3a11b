/*
 * Shows the help screen with an up button in the action bar and a menu inflated from the help menu
 * resource.
 */
package com.fenratro.apps.timezones.core;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import base.BaseActivity;
import app.resources.LayoutIds;
import app.resources.StringIds;

public class HelpActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.helpLayout);
        // These calls on the action bar run after setContentView, so the layout is set first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(StringIds.helpMenu, menu);
        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }
}
