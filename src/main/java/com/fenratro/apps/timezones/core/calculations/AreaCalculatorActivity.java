/*
 * Shows an area calculator whose spinner picks one of five shapes (circle, triangle by three
 * sides, triangle by two values, trapezoid, rectangle). Picking a shape sets shapeMode, clears the
 * three inputs, and relabels and shows or hides them. Clicking the calculate button reads the
 * visible inputs for the current mode and writes the formatted area into footerText. A shared
 * TextWatcher blanks that footer whenever any input changes, so a shown result always matches the
 * current inputs.
 */
package com.fenratro.apps.timezones.core.calculations;

import config.AppResources;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.resources.AttrIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.SpinnerFormBinding;
import helpers.ActivityHelper;
import base.BaseActivity;

public class AreaCalculatorActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * shapeMode holds the current mode and starts at 0, which matches none of the five mode
     * values, so a click before any spinner selection does nothing. The other fields are fixed
     * codes that onClick compares against.
     */
    private int shapeMode, circleMode=1, triangleHeronMode=2, triangleBaseHeightMode=3, trapezoidMode=4, rectangleMode=5;
    private SpinnerFormBinding binding;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SpinnerFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any exception here is only printed, so a failure in setupInputs skips the toolbar and
        // banner setup as well.
        try {
            setupInputs();
            ActivityHelper.setup(this);
            String title = getString(ResourceIds.areaCalculatorTitle);
            ActivityHelper.setTitle(this, title);
            ActivityHelper.showBanner(
                this, getString(ResourceIds.bannerAdId),
                AppResources.bannerSize,
                "bottom"
            );
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    /**
     * Each setText call fires the shared TextWatcher, so clearing the inputs also blanks the
     * footer result.
     */
    private void clearInputs() {
        binding.firstInput.setText("");
        binding.thirdInput.setText("");
        binding.secondInput.setText("");
    }
    
    /**
     * Wires the spinner, the input watcher and the calculate button, and must run after the
     * binding is inflated.
     */
    private void setupInputs() {
        binding.firstInput.setFocusableInTouchMode(true);
        binding.firstInput.requestFocus();
        
        // The spinner entries come from the AttrIds.shapeNames array, and their order must match
        // the positions 0 to 4 handled in onItemSelected.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
            this, AttrIds.shapeNames,
            android.R.layout.simple_spinner_item
        );
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        );
        binding.spinner.setAdapter(adapter);
        
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // Position 0 (circle) needs only the radius, so both other inputs are hidden.
                if(pos == 0) {
                    clearInputs();
                    shapeMode = circleMode;
                    binding.firstInput.setHint(getString(ResourceIds.radiusHint));
                    binding.thirdInput.setVisibility(View.GONE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                }else if(pos == 1) {
                    clearInputs();
                    shapeMode = triangleHeronMode;
                    binding.firstInput.setHint("A");
                    binding.thirdInput.setHint("B");
                    binding.secondInput.setHint("C");
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.VISIBLE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                }else if(pos == 2) {
                    clearInputs();
                    shapeMode = triangleBaseHeightMode;
                    binding.firstInput.setHint(getString(ResourceIds.firstSideHint));
                    binding.thirdInput.setHint(getString(ResourceIds.secondSideHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                }else if(pos == 3) {
                    clearInputs();
                    shapeMode = trapezoidMode;
                    binding.firstInput.setHint("A");
                    binding.thirdInput.setHint("B");
                    binding.secondInput.setHint(getString(ResourceIds.heightHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.VISIBLE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                }else if(pos == 4) {
                    clearInputs();
                    shapeMode = rectangleMode;
                    binding.firstInput.setHint(getString(ResourceIds.firstSideHint));
                    binding.thirdInput.setHint(getString(ResourceIds.secondSideHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                
            }
        });
        
        // One watcher is shared by all three inputs; it only clears the footer and never
        // recomputes.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.footerText.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        binding.firstInput.addTextChangedListener(watcher);
        binding.thirdInput.addTextChangedListener(watcher);
        binding.secondInput.addTextChangedListener(watcher);
        
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * An empty or non-numeric input makes Double.parseDouble throw, which the catch only prints,
     * so no result appears. String.format uses the default locale, so the decimal separator can be
     * a comma.
     */
    @Override
    public void onClick(View view) {
        try {
            if(view.getId() == ViewIds.calculateButton){
                // Example: r = 2 gives PI*4 = 12.566370…, shown as "12.566".
                if(shapeMode == circleMode) {
                    double r = Double.parseDouble(binding.firstInput.getText().toString());
                    binding.footerText.setText(getString(ResourceIds.areaLabel)+
                            ": "+String.format("%.3f", (Math.PI*r*r)));
                }else if(shapeMode == triangleHeronMode) {
                    double a = Double.parseDouble(binding.firstInput.getText().toString());
                    double b = Double.parseDouble(binding.thirdInput.getText().toString());
                    double c = Double.parseDouble(binding.secondInput.getText().toString());
                    // Heron's formula with semi-perimeter s. Example: sides 3, 4, 5 give s = 6 and
                    // 6*3*2*1 = 36, so the area is 6.000. Sides that cannot form a triangle make
                    // the product negative, and Math.sqrt then returns NaN.
                    double s = (a+b+c)/2;
                    double area = Math.sqrt(s*(s-a)*(s-b)*(s-c));
                    binding.footerText.setText(getString(ResourceIds.areaLabel)+
                            ": "+String.format("%.3f", (area)));
                }else if(shapeMode == triangleBaseHeightMode) {
                    double b = Double.parseDouble(binding.firstInput.getText().toString());
                    double h = Double.parseDouble(binding.thirdInput.getText().toString());
                    double area = b * h / 2;
                    binding.footerText.setText(getString(ResourceIds.areaLabel)+
                            ": "+String.format("%.3f", (area)));
                }else if(shapeMode == trapezoidMode) {
                    double a = Double.parseDouble(binding.firstInput.getText().toString());
                    double b = Double.parseDouble(binding.thirdInput.getText().toString());
                    double h = Double.parseDouble(binding.secondInput.getText().toString());
                    // Example: sides 3 and 5 with height 2 give (8/2)*2 = 8.000.
                    double area = ((a+b) / 2) * h;
                    binding.footerText.setText(getString(ResourceIds.areaLabel)+
                            ": "+String.format("%.3f", (area)));
                }else if(shapeMode == rectangleMode) {
                    double l = Double.parseDouble(binding.firstInput.getText().toString());
                    double w = Double.parseDouble(binding.thirdInput.getText().toString());
                    double area = l * w;
                    binding.footerText.setText(getString(ResourceIds.areaLabel)+
                            ": "+String.format("%.3f", (area)));
                }
            }
        }catch (Exception e) {e.printStackTrace();}
    }

}
