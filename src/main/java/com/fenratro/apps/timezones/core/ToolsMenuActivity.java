/*
 * Builds a two-tab screen whose TabLayout and ViewPager drive each other. Swipes update the
 * selected tab through the page change listener, and tab taps move the pager through the tab
 * selected listener. The adapter receives the tab count, so the tabs must be added before it is
 * created.
 */
package com.fenratro.apps.timezones.core;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.home.TabPagerAdapter;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.TabsPagerBinding;

import helpers.ActivityHelper;
import base.BaseActivity;

/**
 * Tabbed tools screen with the tools grid and calculators grid pages in a ViewPager.
 */
public class ToolsMenuActivity extends BaseActivity {

    private TabsPagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TabsPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActivityHelper.setTitle(this, getString(ResourceIds.other_tools));

        // Tab positions double as page indices in onTabSelected, so this order must match the
        // order of pages in TabPagerAdapter.
        binding.tabLayout.addTab(
                binding.tabLayout.newTab()
                        .setText(getString(ResourceIds.weather_forecast_tab))
                        .setIcon(getDrawable(DrawableIds.weather_tab_icon)));
        binding.tabLayout.addTab(
                binding.tabLayout.newTab()
                        .setText(getString(ResourceIds.currency_converter_tab))
                        .setIcon(getDrawable(DrawableIds.currency_tab_icon)));
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        ViewPager viewPager = findViewById(ViewIds.viewPager);
        // Created after both tabs exist, so the count passed here is 2.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), binding.tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));

        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a newly selected tab needs action; it moves the pager to the page with the
                // same index, while reselection and unselection do nothing.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * These lifecycle overrides only forward to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
