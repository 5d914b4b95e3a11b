/*
 * Shows a fixed periodic-table layout, then applies the shared activity setup and sets the title
 * from a string resource.
 */
package com.fenratro.apps.timezones.core.tools;

import android.os.Bundle;

import helpers.ActivityHelper;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public class PeriodicTableActivity extends base.BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.periodicTable);

    ActivityHelper.setup(this);

    String title = getString(ResourceIds.periodicTableTitle);

    ActivityHelper.setTitle(this, title);

  }

}
