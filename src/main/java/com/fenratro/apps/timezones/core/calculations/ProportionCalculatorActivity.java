/*
 * Solves a proportion from three numbers typed into nameField, phoneField and emailField. A
 * two-entry spinner picks which two fields are multiplied and which one divides the product. The
 * spinner listener stores the mode and clears the fields, and onClick reads all three as doubles
 * and writes the answer, rounded to three decimals, into the footer. Any edit to a field
 * overwrites the footer with a fixed string.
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
import app.ui.binding.EditFormBinding2;

import helpers.ActivityHelper;

import base.BaseActivity;

public class ProportionCalculatorActivity extends BaseActivity implements View.OnClickListener{
    private EditFormBinding2 binding;
    private int modeFirst = 1;
    private int modeSecond = 2;

    /**
     * Starts at 0, which matches neither modeFirst nor modeSecond, so onClick shows nothing until
     * the spinner listener has stored a mode.
     */
    private int mode;



    private void clearInputs() {
        binding.nameField.setText("");
        binding.phoneField.setText("");
        binding.emailField.setText("");
    }

    private void setupListeners() {
        binding.nameField.setFocusableInTouchMode(true);
        binding.nameField.requestFocus();

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, AttrIds.proportionModes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.categorySpinner.setAdapter(adapter);
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            // Switching mode empties all three fields, because their roles in the formula change,
            // and puts focus back on nameField.
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    clearInputs();
                    mode = modeFirst;
                    binding.nameField.setFocusableInTouchMode(true);
                    binding.nameField.requestFocus();
                } else if (position == 1) {
                    clearInputs();
                    mode = modeSecond;
                    binding.nameField.setFocusableInTouchMode(true);
                    binding.nameField.requestFocus();
                }
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                binding.footerView.setText("D");
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };

        binding.nameField.addTextChangedListener(textWatcher);
        binding.phoneField.addTextChangedListener(textWatcher);
        binding.emailField.addTextChangedListener(textWatcher);

        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == ViewIds.calculateButton) {
                if (mode == modeFirst) {
                    // modeFirst computes phone * email / name. For example, 2, 3 and 4 in name,
                    // phone and email give 12 / 2 = 6.000.
                    binding.footerView.setText(String.format("%.3f", (Double.parseDouble(binding.phoneField.getText().toString()) * Double.parseDouble(binding.emailField.getText().toString())) / Double.parseDouble(binding.nameField.getText().toString())));
                } else if (mode == modeSecond) {
                    // modeSecond computes name * phone / email, so the same 2, 3 and 4 give 6 / 4
                    // = 1.500. Dividing by a zero entry raises no exception with doubles and
                    // prints Infinity or NaN.
                    binding.footerView.setText(String.format("%.3f", (Double.parseDouble(binding.nameField.getText().toString()) * Double.parseDouble(binding.phoneField.getText().toString())) / Double.parseDouble(binding.emailField.getText().toString())));
                }
            }
        } catch (Exception e) {
            // Parse failures from an empty or non-numeric field land here and are only printed, so
            // the footer keeps its last text.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = EditFormBinding2.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        try {
            setupListeners();
            ActivityHelper.setup(this);
            ActivityHelper.showBanner(this, getString(ResourceIds.proportionBannerKey), AppResources.bannerSize, "bottom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
