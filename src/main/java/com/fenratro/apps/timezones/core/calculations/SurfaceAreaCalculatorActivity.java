/*
 * Computes the surface area of a sphere, cylinder, cube or box from numbers typed into a shared
 * spinner form and shows the result in the footer. onCreate inflates the binding and then calls
 * setupSpinner, which wires three listeners. Choosing a shape sets mode, clears the inputs,
 * relabels them and shows or hides fields. Editing any input blanks the footer. Pressing the
 * button calls onClick, which reads the fields that mode uses and writes the area with three
 * decimals.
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

public class SurfaceAreaCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private SpinnerFormBinding binding;
    /**
     * Shape codes stored in mode by the spinner listener, one per list position from 0 to 3; they
     * are compared by value in onClick.
     */
    private int sphereMode = 1;
    private int cylinderMode = 2;
    private int cubeMode = 3;
    private int boxMode = 4;

    /**
     * Starts at 0, which matches no shape code, so a click before any selection is handled
     * computes nothing and shows nothing.
     */
    private int mode;

    /**
     * setText on each field also fires the common TextWatcher, so clearing the inputs blanks the
     * footer as well.
     */
    private void clearFields() {
        binding.firstInput.setText("");
        binding.thirdInput.setText("");
        binding.secondInput.setText("");
    }

    private void setupSpinner() {
        binding.firstInput.setFocusableInTouchMode(true);
        binding.firstInput.requestFocus();
        // The branches below pick a shape by position alone, so the order of entries in this array
        // resource must stay sphere, cylinder, cube, box.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, AttrIds.surfaceAreaShapes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);

        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The sphere needs only the radius, so the other two fields are hidden and onClick
                // never reads them in this mode.
                if (position == 0) {
                    clearFields();
                    mode = sphereMode;
                    binding.firstInput.setHint(getString(ResourceIds.radiusHint));
                    binding.thirdInput.setVisibility(View.GONE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                } else if (position == 1) {
                    clearFields();
                    mode = cylinderMode;
                    binding.firstInput.setHint(getString(ResourceIds.radiusHint));
                    binding.thirdInput.setHint(getString(ResourceIds.heightHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                } else if (position == 2) {
                    clearFields();
                    mode = cubeMode;
                    binding.firstInput.setHint(getString(ResourceIds.lengthHint));
                    binding.thirdInput.setVisibility(View.GONE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                } else if (position == 3) {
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

        // One watcher is shared by all three inputs, so any edit removes a result that no longer
        // matches the numbers on screen.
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

        // The activity itself handles the button, so onClick must still check which view was
        // pressed.
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * Every failure is caught, printed and reported as an invalid value, including an empty or
     * non-numeric field, which makes parseDouble throw NumberFormatException. In that case the
     * footer stays blank. Negative values are accepted, and the squared terms make them give
     * positive areas.
     */
    public void onClick(View view) {
        try {
            if (view.getId() == ViewIds.calculateButton) {
                // For r = 1 the sphere shows 12.566.
                if (mode == sphereMode) {
                    // surface area of sphere = 4π * r^2
                    double surfaceArea = 4 * Math.PI * Double.parseDouble(binding.firstInput.getText().toString()) * Double.parseDouble(binding.firstInput.getText().toString());
                    // String.format without a locale uses the device default, so some locales show
                    // a comma as the decimal separator.
                    binding.footerText.setText(getString(ResourceIds.surfaceAreaLabel) + ": " + String.format("%.3f", surfaceArea));
                } else if (mode == cylinderMode) {
                    // surface area of cylinder = (h * 2π * r) + (2π * r * r)
                    double surfaceArea = (Double.parseDouble(binding.thirdInput.getText().toString()) * (2 * Math.PI * Double.parseDouble(binding.firstInput.getText().toString()))) + ((2 * Math.PI * Double.parseDouble(binding.firstInput.getText().toString())) * Double.parseDouble(binding.firstInput.getText().toString()));
                    // For r = 1 and h = 2 the sum is 2·2π + 2π = 6π, shown as 18.850.
                    binding.footerText.setText(getString(ResourceIds.surfaceAreaLabel) + ": " + String.format("%.3f", surfaceArea));
                } else if (mode == cubeMode) {
                    // surface area of cube = 6 * s^2
                    double surfaceArea = 6 * Double.parseDouble(binding.firstInput.getText().toString()) * Double.parseDouble(binding.firstInput.getText().toString());
                    // For s = 2 this gives 6 · 4 = 24, shown as 24.000.
                    binding.footerText.setText(getString(ResourceIds.surfaceAreaLabel) + ": " + String.format("%.3f", surfaceArea));
                } else if (mode == boxMode) {
                    // surface area of box = 2((l*w) + (l*h) + (h*w))
                    double length = Double.parseDouble(binding.firstInput.getText().toString());
                    double width = Double.parseDouble(binding.thirdInput.getText().toString());
                    double height = Double.parseDouble(binding.secondInput.getText().toString());
                    // For l = 2, w = 3, h = 4: 2 · (6 + 8 + 12) = 52, shown as 52.000.
                    double surfaceArea = 2 * ((length * width) + (length * height) + (height * width));
                    binding.footerText.setText(getString(ResourceIds.surfaceAreaLabel) + ": " + String.format("%.3f", surfaceArea));
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, getString(ResourceIds.invalidValue), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The binding must be set before setupSpinner, which uses it throughout. If any of the three
     * calls in the try block throws, the exception is only printed, the calls after it are skipped
     * and the activity stays open.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SpinnerFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            setupSpinner();
            ActivityHelper.setup(this);
            ActivityHelper.showBanner(this, getString(ResourceIds.surfaceAreaBannerId), AppResources.bannerSize, "bottom");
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
