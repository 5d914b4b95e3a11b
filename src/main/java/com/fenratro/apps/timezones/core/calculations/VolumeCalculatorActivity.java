/*
 * Computes the volume of a cylinder, cone, quarter cylinder, triangular prism or box from up to
 * three typed numbers on a spinner form. onCreate inflates the binding and calls setupSpinner.
 * setupSpinner fills the spinner, maps each list position to a shape code in mode and relabels and
 * shows the needed inputs. A shared TextWatcher blanks the result whenever an input changes.
 * onClick reads only the fields that the current mode uses, applies that shape's formula and
 * writes it to the footer with three decimals; unparseable input ends in a short invalid-value
 * toast.
 */
package com.fenratro.apps.timezones.core.calculations;

import config.AppResources;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.resources.AttrIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.SpinnerFormBinding;
import helpers.ActivityHelper;
import base.BaseActivity;

public class VolumeCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private SpinnerFormBinding binding;
    /**
     * Shape codes from 1 to 5, set by the spinner listener for positions 0 to 4 and matched by
     * value in onClick.
     */
    private int cylinderMode = 1;
    private int coneMode = 2;
    private int quarterCylinderMode = 3;
    private int triangularPrismMode = 4;
    private int boxMode = 5;

    /**
     * Defaults to 0, which no shape code uses, so onClick does nothing until a selection has been
     * handled.
     */
    private int mode;

    /**
     * Each setText also triggers the shared watcher, which blanks the footer too.
     */
    private void clearFields() {
        binding.firstInput.setText("");
        binding.thirdInput.setText("");
        binding.secondInput.setText("");
    }

    private void setupSpinner() {
        // Shows the height field from the start, matching the cylinder layout of the first list
        // entry before the listener runs.
        binding.thirdInput.setVisibility(View.VISIBLE);
        binding.firstInput.setFocusableInTouchMode(true);
        binding.firstInput.requestFocus();
        // Positions are matched by number below, so the array entries must stay in the order
        // cylinder, cone, quarter cylinder, triangular prism, box.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, AttrIds.volumeShapes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Cylinder and cone share the same layout: firstInput is radius, thirdInput is
                // height and secondInput is hidden.
                if (position == 0) { // Mode is cylinder
                    clearFields();
                    mode = cylinderMode;
                    binding.firstInput.setHint(getString(ResourceIds.radiusHint));
                    binding.thirdInput.setHint(getString(ResourceIds.heightHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                } else if (position == 1) { // Mode is cone
                    clearFields();
                    mode = coneMode;
                    binding.firstInput.setHint(getString(ResourceIds.radiusHint));
                    binding.thirdInput.setHint(getString(ResourceIds.heightHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                } else if (position == 2) { // Mode is quarter of a cylinder
                    clearFields();
                    mode = quarterCylinderMode;
                    binding.firstInput.setHint(getString(ResourceIds.heightHint));
                    binding.thirdInput.setHint(getString(ResourceIds.widthHint));
                    binding.secondInput.setHint(getString(ResourceIds.lengthHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.VISIBLE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                } else if (position == 3) { // Mode is triangular prism
                    clearFields();
                    mode = triangularPrismMode;
                    binding.firstInput.setHint(getString(ResourceIds.heightHint));
                    binding.thirdInput.setHint(getString(ResourceIds.widthHint));
                    binding.secondInput.setHint(getString(ResourceIds.lengthHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.VISIBLE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                } else if (position == 4) { // Mode is regular box
                    clearFields();
                    mode = boxMode;
                    binding.firstInput.setHint(getString(ResourceIds.lengthHint));
                    binding.thirdInput.setHint(getString(ResourceIds.widthHint));
                    binding.secondInput.setHint(getString(ResourceIds.heightHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.VISIBLE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Shared by all three inputs, so a result is never left beside numbers that have changed
        // since it was computed.
        TextWatcher commonWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                binding.footerText.setText("");
            }
        };
        binding.firstInput.addTextChangedListener(commonWatcher);
        binding.thirdInput.addTextChangedListener(commonWatcher);
        binding.secondInput.addTextChangedListener(commonWatcher);

        // A single listener serves the activity, which is why onClick compares the view id.
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * Empty or non-numeric input throws inside parseDouble. The exception is printed, an invalid
     * value is reported and the footer stays empty. Hidden fields are not read by the modes that
     * hide them.
     */
    public void onClick(View view) {
        try {
            if (view.getId() == ViewIds.calculateButton) {
                if (mode == cylinderMode) {
                    // volume of cylinder = π * (r * r)  * h
                    double volume = Math.PI * Double.parseDouble(binding.firstInput.getText().toString()) * Double.parseDouble(binding.firstInput.getText().toString()) * Double.parseDouble(binding.thirdInput.getText().toString());
                    // For r = 2 and h = 3 this gives π · 4 · 3 = 12π, shown as 37.699. The format
                    // uses the default locale, so the decimal separator can differ.
                    binding.footerText.setText(getString(ResourceIds.volumeLabel) + ": " + String.format("%.3f", volume));
                } else if (mode == coneMode) {
                    // volume of cone = π * (r * r)  * (h/3)
                    double volume = Math.PI * Double.parseDouble(binding.firstInput.getText().toString()) * Double.parseDouble(binding.firstInput.getText().toString()) * (Double.parseDouble(binding.thirdInput.getText().toString())/3);
                    // For r = 3 and h = 3 this gives π · 9 · 1 = 9π, shown as 28.274; the division
                    // is done in double, so no precision is lost.
                    binding.footerText.setText(getString(ResourceIds.volumeLabel) + ": " + String.format("%.3f", volume));
                } else if (mode == quarterCylinderMode) {
                    // volume of 1/4 a cylinder = π * u * h * v/4
                    double volume = Double.parseDouble(binding.firstInput.getText().toString()) * Math.PI * Double.parseDouble(binding.thirdInput.getText().toString()) * Double.parseDouble(binding.secondInput.getText().toString());
                    // For height 2, width 1 and length 4 the product is 8π, and dividing by 4
                    // gives 2π, shown as 6.283.
                    volume = volume/4;
                    binding.footerText.setText(getString(ResourceIds.volumeLabel) + ": " + String.format("%.3f", volume));
                } else if (mode == triangularPrismMode) {
                    // volume of Triangular Prism = u * h * v/2
                    double volume = (Double.parseDouble(binding.firstInput.getText().toString()) * Double.parseDouble(binding.thirdInput.getText().toString()) * Double.parseDouble(binding.secondInput.getText().toString()));
                    // For height 2, width 3 and length 4 the product 24 is halved to 12, shown as
                    // 12.000.
                    volume = volume/2;
                    binding.footerText.setText(getString(ResourceIds.volumeLabel) + ": " + String.format("%.3f", volume));
                } else if (mode == boxMode) {
                    // volume of Cuboid = l * h * w
                    double volume = Double.parseDouble(binding.firstInput.getText().toString()) * Double.parseDouble(binding.thirdInput.getText().toString()) * Double.parseDouble(binding.secondInput.getText().toString());
                    // For length 2, width 3 and height 4 this gives 24, shown as 24.000; a
                    // negative entry gives a negative volume, because nothing is squared here.
                    binding.footerText.setText(getString(ResourceIds.volumeLabel) + ": " + String.format("%.3f", volume));
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            // The toast is the only feedback the user sees; the stack trace goes to the log.
            Toast.makeText(this, getString(ResourceIds.invalidValue), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The binding is created and attached before setupSpinner reads its views. An exception in
     * setup or in the banner call is printed and skips the remaining calls, but the activity stays
     * open.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SpinnerFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            setupSpinner();
            ActivityHelper.setup(this);
            ActivityHelper.showBanner(this, getString(ResourceIds.volumeBannerId), AppResources.bannerSize, "bottom");
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds nothing to the base lifecycle step.
     */
    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }
}
