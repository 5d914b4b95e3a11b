/*
 * Shows a card list of the device battery's state, rebuilt from each battery-changed broadcast.
 * onCreate inflates the binding, sets a vertical list layout and registers the receiver.
 * Registration must come after inflation because the receiver writes to binding.recyclerView. Each
 * broadcast reads the battery extras and maps the health, power source and status codes to text
 * through the three switch helpers. It then replaces the adapter with a fresh list of label and
 * value pairs, and the receiver stays registered from onCreate until onDestroy unregisters it.
 */
package com.fenratro.apps.timezones.core.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;
import app.common.BatteryCapacityHelper;
import app.home.CommonItemAdapter;
import app.resources.ResourceIds;
import helpers.ActivityHelper;
import app.ui.binding.CardListBinding;

import com.fenratro.apps.timezones.model.CommonItemModel;

import java.util.ArrayList;
import java.util.List;

public class BatteryToolActivity extends BaseActivity {
    /**
     * Capacity text with the " mAh" suffix, built in onCreate; the receiver builds its own copy.
     */
    private String batteryCapacity;
    private CardListBinding binding;
    /**
     * Replaced by a new list on every broadcast, so rows never pile up across updates.
     */
    private List items;
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception while reading extras or building rows is printed, and the list keeps
            // the adapter from the last broadcast that completed.
            try {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
                String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // Level and scale give the percent by integer math after multiplying by 100: level
                // 45 of scale 100 gives 45, level 3 of scale 5 gives 60.
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                // Reads the same extra as EXTRA_LEVEL and scales it to a percent.
                int levelPercent = intent.getIntExtra("level", -1) * 100 / scale;
                // The millivolt integer is widened to float, so 4123 shows as "4123.0 mV".
                float voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                float temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                // This local shadows the field, so it adds the " mAh" suffix itself.
                String batteryCapacity = BatteryCapacityHelper.getCapacity(context) + " mAh";
                String batteryCharging = intent.getExtras().toString();
                items = new ArrayList<>();
                items.add(new CommonItemModel(getString(ResourceIds.batteryCapacityLabel), batteryCapacity));
                items.add(new CommonItemModel(getString(ResourceIds.technologyLabel), technology));
                items.add(new CommonItemModel(getString(ResourceIds.healthLabel), healthToText(health)));
                items.add(new CommonItemModel(getString(ResourceIds.voltageLabel), voltage + " mV"));
                // The raw temperature is in tenths of a degree and truncated, so a reading of 310
                // displays as 31 C.
                items.add(new CommonItemModel(getString(ResourceIds.temperatureLabel), (int) (temperature / 10) + " C"));
                items.add(new CommonItemModel(getString(ResourceIds.powerSourceLabel), pluggedToText(plugged)));
                items.add(new CommonItemModel(getString(ResourceIds.statusLabel), statusToText(status)));
                items.add(new CommonItemModel(getString(ResourceIds.batteryLevelLabel), levelPercent + "%"));
                // A new adapter per broadcast swaps in the whole list at once, and nested
                // scrolling is turned off on the list after each swap.
                CommonItemAdapter adapter = new CommonItemAdapter(context, items);
                binding.recyclerView.setAdapter(adapter);
                ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Maps the five named health codes to text; any other code, including the 0 used when the
     * extra is absent, gives Unknown.
     */
    private String healthToText(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "Dead";
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "Over Heat";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "Over Voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "Failure";
            default:
                return "Unknown";
        }
    }

    /**
     * Only AC and USB have names; any other value, including the -1 used when the extra is absent,
     * gives Unknown.
     */
    private String pluggedToText(int plugged) {
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return "AC";
            case BatteryManager.BATTERY_PLUGGED_USB:
                return "USB";
            default:
                return "Unknown";
        }
    }

    /**
     * Maps the four named status codes; any other value, including the 0 default for an absent
     * extra, gives Unknown.
     */
    private String statusToText(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not Charging";
            default:
                return "Unknown";
        }
    }

    /**
     * Battery-changed is a sticky broadcast, so the receiver gets the current state soon after
     * registering instead of waiting for the next change.
     */
    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BatteryToolActivity.this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Registering here ties the first list fill to screen creation; it must stay after the
        // binding exists and the layout manager is set.
        registerBatteryReceiver();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CardListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupRecyclerView();

        batteryCapacity = BatteryCapacityHelper.getCapacity(BatteryToolActivity.this) + "";
        batteryCapacity += " mAh";

        ActivityHelper.setup(this);
        ActivityHelper.setTitle(this, getString(ResourceIds.batteryToolTitle));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

}
