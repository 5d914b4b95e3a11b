/*
 * Runs three independent fuel calculations, each fed by two text fields and started by its own
 * button: distance divided by fuel, a trip total from distance times rate, and an amount divided
 * by a rate. A unit switch chooses between imperial and metric. That choice lives in isImperial,
 * which picks each result's unit suffix and the input hints, and every toggle writes it to
 * preferences. Editing a field blanks only the result of its own calculation, while changing units
 * blanks all three.
 */
package com.fenratro.apps.timezones.core.calculations;

import app.common.AppUtils;
import app.common.PreferenceHelper;

import config.AppResources;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import helpers.ActivityHelper;
import base.BaseActivity;

/**
 * An activity just to calculate how much Mileage a car, bike etc have
 */

public class MileageCalculatorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The initial false is replaced in setupViews by the stored system setting before
     * updateUnitHints first reads it.
     */
    private Boolean isImperial = false;
    private Switch imperialSwitch;
    /**
     * Operand pairs: trip distance and rate feed the distance button, efficiency distance and fuel
     * volume feed the efficiency button, and cost amount and rate feed the cost button.
     */
    private EditText tripDistanceInput, tripRateInput;
    private EditText efficiencyDistanceInput, fuelVolumeInput;
    private EditText costAmountInput, costRateInput;
    private Button calculateDistanceButton, calculateEfficiencyButton, calculateCostButton;
    private TextView distanceResult, efficiencyResult, costResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mileageCalculator);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            ActivityHelper.setup(this);
            ActivityHelper.showBanner(this, getString(ResourceIds.mileagePlacement), AppResources.bannerSize, "bottom");
            // Runs after the helper setup and banner calls, inside the same try, so an exception
            // from any earlier step leaves the views unbound and no listeners attached.
            setupViews();
        }catch (Exception ex) {ex.printStackTrace();}
    }

    /**
     * sets up the views
     */
    private void setupViews() {
        imperialSwitch = findViewById(ViewIds.imperialSwitch);
        efficiencyDistanceInput = findViewById(ViewIds.efficiencyDistanceInput);
        fuelVolumeInput = findViewById(ViewIds.fuelVolumeInput);
        tripDistanceInput = findViewById(ViewIds.tripDistanceInput);
        tripRateInput = findViewById(ViewIds.tripRateInput);
        costAmountInput = findViewById(ViewIds.costAmountInput);
        costRateInput = findViewById(ViewIds.costRateInput);
        efficiencyResult = findViewById(ViewIds.efficiencyResult);
        distanceResult = findViewById(ViewIds.distanceResult);
        costResult = findViewById(ViewIds.costResult);
        calculateEfficiencyButton = findViewById(ViewIds.calculateEfficiencyButton);
        calculateDistanceButton = findViewById(ViewIds.calculateDistanceButton);
        calculateCostButton = findViewById(ViewIds.calculateCostButton);
        isImperial = AppUtils.isImperialSystem(this);
        // The switch is set before its listener is attached below, so this initial setChecked does
        // not call onImperialToggled or write the preference.
        imperialSwitch.setChecked(isImperial);
        // Needs the view fields looked up above, because it sets the hints for the current unit
        // and blanks the results.
        updateUnitHints();
        imperialSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onImperialToggled(buttonView, isChecked);
        });

        // There is one watcher per calculator, shared by that calculator's two fields, so its
        // result disappears as soon as either operand changes while the other two results stay.
        final TextWatcher efficiencyWatcher = new TextWatcher(){
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override public void afterTextChanged(Editable editable) {
                efficiencyResult.setText("");
            }
        };

        final TextWatcher distanceWatcher = new TextWatcher(){
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override public void afterTextChanged(Editable editable) {
                distanceResult.setText("");
            }
        };

        final TextWatcher costWatcher = new TextWatcher(){
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override public void afterTextChanged(Editable editable) {
                costResult.setText("");
            }
        };

        efficiencyDistanceInput.addTextChangedListener(efficiencyWatcher);
        fuelVolumeInput.addTextChangedListener(efficiencyWatcher);
        tripDistanceInput.addTextChangedListener(distanceWatcher);
        tripRateInput.addTextChangedListener(distanceWatcher);
        costAmountInput.addTextChangedListener(costWatcher);
        costRateInput.addTextChangedListener(costWatcher);

        calculateEfficiencyButton.setOnClickListener(this);
        calculateDistanceButton.setOnClickListener(this);
        calculateCostButton.setOnClickListener(this);
    }

    /**
     * Calculates the three parameters of Mileage
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // Any parse failure, such as an empty field, throws NumberFormatException and is caught
        // below, leaving the matching result as it was, which is blank after any edit.
        try {
            int vId = v.getId();
            if(vId == ViewIds.calculateEfficiencyButton) {
                String distanceTravelled = efficiencyDistanceInput.getText().toString();
                String fuelUsed = fuelVolumeInput.getText().toString();
                // Distance divided by fuel; for example, 300 and 20 give 15.0 km/ltr in metric.
                // Float division by a zero volume yields Infinity rather than an exception, so
                // that text is shown.
                float efficiencyAmount = Float.parseFloat(distanceTravelled) / Float.parseFloat(fuelUsed);
                // %.1f rounds to one decimal place using the default locale, so the decimal
                // separator follows the device settings.
                if(isImperial) efficiencyResult.setText(String.format("%.1f", efficiencyAmount) + " mpg");
                else efficiencyResult.setText(String.format("%.1f", efficiencyAmount) + " km/ltr");
            }else if(vId == ViewIds.calculateDistanceButton) {
                String distanceTravelled = tripDistanceInput.getText().toString();
                String averageRate = tripRateInput.getText().toString();
                // Product of the two fields; for example, 12.5 and 8 give 100.0, labelled mi or
                // km.
                float tripTotal = Float.parseFloat(distanceTravelled)  * Float.parseFloat(averageRate);
                if(isImperial) distanceResult.setText(String.format("%.1f", tripTotal) + " mi");
                else distanceResult.setText(String.format("%.1f", tripTotal) + " km");
            }else if(vId == ViewIds.calculateCostButton) {
                String costAmount = costAmountInput.getText().toString();
                String costRate = costRateInput.getText().toString();
                // Amount divided by rate; for example, 50 and 1.25 give 40.0, labelled GL or ltr.
                // A zero rate gives Infinity, as above.
                float costTotal = Float.parseFloat(costAmount) / Float.parseFloat(costRate);
                if(isImperial) costResult.setText(String.format("%.1f", costTotal) + " GL");
                else costResult.setText(String.format("%.1f", costTotal) + " ltr");
            }
        }catch (Exception e) {e.printStackTrace();}
    }

    /**
     * called when the imperial switch is toggled
     * @param buttonView the toggled switch
     * @param isChecked toggle value
     */
    private void onImperialToggled(CompoundButton buttonView, boolean isChecked) {
        // Persists the choice before updating the field. Entered numbers are not converted; only
        // hints and result labels change.
        PreferenceHelper.putBooleanPref(this, "IS_IMPERIAL_SYSTEM", isChecked);
        isImperial = isChecked;
        updateUnitHints();
    }

    /**
     * updates the unit hints when system is changed imperial to metric and vice-versa
     */
    private void updateUnitHints() {
        // Results are blanked because their unit text was fixed when they were computed and would
        // no longer match the switch.
        efficiencyResult.setText("");
        distanceResult.setText("");
        costResult.setText("");
        if(isImperial) {
            // In both branches tripRateInput takes the volume hint and costAmountInput the
            // distance hint, while tripDistanceInput and costRateInput keep whatever hint the
            // layout gives them.
            efficiencyDistanceInput.setHint(getString(ResourceIds.imperialDistanceHint));
            fuelVolumeInput.setHint(getString(ResourceIds.imperialVolumeHint));
            tripRateInput.setHint(getString(ResourceIds.imperialVolumeHint));
            costAmountInput.setHint(getString(ResourceIds.imperialDistanceHint));
        }else{
            efficiencyDistanceInput.setHint(getString(ResourceIds.metricDistanceHint));
            fuelVolumeInput.setHint(getString(ResourceIds.metricVolumeHint));
            tripRateInput.setHint(getString(ResourceIds.metricVolumeHint));
            costAmountInput.setHint(getString(ResourceIds.metricDistanceHint));
        }
    }

    @Override
    protected void onResume() {super.onResume();}
    @Override
    protected void onPause() {super.onPause();}
}
