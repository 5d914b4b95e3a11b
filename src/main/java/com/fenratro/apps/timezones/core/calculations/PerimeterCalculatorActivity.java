/*
 * Computes the perimeter of a circle, a right triangle given its two legs, a rectangle or a
 * square. The spinner choice sets selectedMode, clears the fields and shows one or two inputs with
 * matching hints. The action button then reads the visible fields and writes a three-decimal
 * result to footerText, which a shared watcher blanks whenever any field changes.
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

/**
 * An activity just to calculate the Perimeter of an Circle, Triangle, Rectangle and Square
 */

public class PerimeterCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private SpinnerFormBinding binding;

    /**
     * Holds one of the four mode values below. It is 0 until the spinner reports a selection, and
     * a click in that state matches no branch and shows nothing.
     */
    private int selectedMode;
    /**
     * These are fixed codes compared only with selectedMode; their values need only differ from
     * each other and from 0.
     */
    private int circleMode = 1;
    private int triangleMode = 2;
    private int rectangleMode = 3;
    private int squareMode = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SpinnerFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            setupViews();
            ActivityHelper.setup(this);
            ActivityHelper.showBanner(this, getString(ResourceIds.perimeterPlacement), AppResources.bannerSize, "bottom");
        }catch (Exception ex) {ex.printStackTrace();}
    }

    //clears the editText
    private void clearInputs() {
        binding.firstInput.setText("");
        binding.thirdInput.setText("");
        binding.secondInput.setText("");
    }

    /**
     * sets up the views
     */
    private void setupViews() {
        binding.firstInput.setFocusableInTouchMode(true);
        binding.firstInput.requestFocus();
        //populate spinner data
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, AttrIds.perimeterShapes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Every branch first clears the fields so numbers typed for the previous shape are
                // not reused, and hides secondInput. Only the triangle and rectangle branches show
                // thirdInput for the second value.
                if(position == 0) { //circle selected
                    PerimeterCalculatorActivity.this.clearInputs();
                    selectedMode = circleMode;
                    binding.firstInput.setHint(getString(ResourceIds.radiusHint));
                    binding.thirdInput.setVisibility(View.GONE);
                    binding.secondInput.setVisibility(View.GONE);
                    // Focus returns to firstInput because it is the one field visible for every
                    // shape.
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                }else if(position == 1) { //triangle selected
                    PerimeterCalculatorActivity.this.clearInputs();
                    selectedMode = triangleMode;
                    binding.firstInput.setHint(getString(ResourceIds.firstSideHint));
                    binding.thirdInput.setHint(getString(ResourceIds.secondSideHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                }else if(position == 2) { //rectangle selected
                    PerimeterCalculatorActivity.this.clearInputs();
                    selectedMode = rectangleMode;
                    binding.firstInput.setHint(getString(ResourceIds.firstSideHint));
                    binding.thirdInput.setHint(getString(ResourceIds.secondSideHint));
                    binding.thirdInput.setVisibility(View.VISIBLE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                }else if(position == 3) { //square selected
                    PerimeterCalculatorActivity.this.clearInputs();
                    selectedMode = squareMode;
                    binding.firstInput.setHint(getString(ResourceIds.sideHint));
                    binding.thirdInput.setVisibility(View.GONE);
                    binding.secondInput.setVisibility(View.GONE);
                    binding.firstInput.setFocusableInTouchMode(true);
                    binding.firstInput.requestFocus();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        // The clearing done in clearInputs also fires this watcher, so switching shape removes the
        // previous shape's result.
        final TextWatcher tw = new TextWatcher(){
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override public void afterTextChanged(Editable editable) {
                binding.footerText.setText("");
            }
        };

        binding.firstInput.addTextChangedListener(tw);
        binding.thirdInput.addTextChangedListener(tw);
        binding.secondInput.addTextChangedListener(tw);
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * Calculates the perimeter of the selected shape and shows it
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // A blank or non-numeric field makes parseDouble throw. The catch below swallows it, and
        // footerText stays as the watcher left it.
        try {
            int vId = v.getId();
            if(vId == ViewIds.actionButton) {
                if(selectedMode == circleMode) {
                    // Radius times 2π; a radius of 7 gives 43.982.
                    double perimeterCircle = Double.parseDouble(binding.firstInput.getText().toString()) * 2 * Math.PI;
                    // %.3f rounds to three decimals, using the default locale's decimal separator.
                    binding.footerText.setText(getString(ResourceIds.result)+": "+String.format("%.3f", perimeterCircle));
                }else if(selectedMode == triangleMode) {
                    double aVal = Double.parseDouble(binding.firstInput.getText().toString());
                    double bVal = Double.parseDouble(binding.thirdInput.getText().toString());
                    // Adds the two legs and the hypotenuse from Math.sqrt; for example, 3 and 4
                    // give 3 + 4 + 5 = 12.000.
                    double perimeterTriangle = aVal + bVal + Math.sqrt((aVal * aVal)+(bVal * bVal));
                    binding.footerText.setText(getString(ResourceIds.result)+": "+String.format("%.3f", perimeterTriangle));
                }else if(selectedMode == rectangleMode) {
                    double aVal = Double.parseDouble(binding.firstInput.getText().toString());
                    double bVal = Double.parseDouble(binding.thirdInput.getText().toString());
                    // For example, sides 3 and 4 give 2 * 7 = 14.000.
                    double perimeterRectangle = 2 * (aVal + bVal);
                    binding.footerText.setText(getString(ResourceIds.result)+": "+String.format("%.3f", perimeterRectangle));
                }else if(selectedMode == squareMode) {
                    double sVal = Double.parseDouble(binding.firstInput.getText().toString());
                    // For example, a side of 5 gives 20.000.
                    double perimeterSquare = 4 * sVal;
                    binding.footerText.setText(getString(ResourceIds.result)+": "+String.format("%.3f", perimeterSquare));
                }
            }
        }catch (Exception e) {e.printStackTrace();}
    }

    @Override
    protected void onResume() {super.onResume();}
    @Override
    protected void onPause() {super.onPause();}
}
