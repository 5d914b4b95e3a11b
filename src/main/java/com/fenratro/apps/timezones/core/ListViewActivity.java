/*
 * Base screen that looks up the list view with the platform list id on first use, caches it, and
 * sets adapters on it.
 */
package com.fenratro.apps.timezones.core;

import android.widget.ListAdapter;
import android.widget.ListView;

import base.BaseActivity;

public abstract class ListViewActivity extends BaseActivity {

	private ListView listView;

	protected ListView getListView() {
		if (null == listView) {
			listView = findViewById(android.R.id.list);
		}
		return listView;
	}

	protected void bindAdapter(final ListAdapter adapter) {
		getListView().setAdapter(adapter);
	}
}
