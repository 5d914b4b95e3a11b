/*
 * Recomputes percentage relations between two numbers on every keystroke. Each field's watcher
 * copies its text into firstValue or secondValue during onTextChanged. It then calls calculate in
 * afterTextChanged, which parses both strings and writes either a prompt or three result lines to
 * messageText. The submit button only empties both fields, which fires the watchers and so
 * restores the prompt.
 */
package com.fenratro.apps.timezones.core.calculations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import app.resources.ResourceIds;
import app.ui.binding.EditFormBinding;
import config.AppResources;
import helpers.ActivityHelper;
import base.BaseActivity;

/**
 * An activity that shows percentage relations between two entered values
 */

public class PercentageCalculatorActivity extends BaseActivity {

    private EditFormBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            setupViews();
            ActivityHelper.setup(this);
            ActivityHelper.showBanner(this, getString(ResourceIds.percentagePlacement), AppResources.bannerSize, "bottom");
        }catch (Exception ex) {ex.printStackTrace();}
    }

    /**
     * These hold the latest raw text of each field. They start empty, so calculate shows the
     * prompt until both have been typed.
     */
    private String firstValue = "";
    private String secondValue = "";
    private void calculate() {
        double pValue = 0, pTotal = 0;
        // Text that does not parse as a number, such as a lone dot, counts as missing.
        try {
            if(!firstValue.isEmpty()) pValue = Double.parseDouble(firstValue);
            if(!secondValue.isEmpty()) pTotal = Double.parseDouble(secondValue);
        } catch (NumberFormatException e) { pValue = 0; }
        // Zero in either field also shows the prompt, which keeps the divisions by pTotal and
        // pValue below from running with a zero divisor.
        if(pValue == 0 || pTotal == 0) {
            binding.messageText.setText(getString(ResourceIds.percentagePrompt));
            return;
        }
        // Groups thousands and keeps at most two decimals; for example, 1234.567 prints as
        // 1,234.57.
        NumberFormat numberFormat = new DecimalFormat("#,###.##");
        // With 20 and 50 the lines read "20% of 50 = 10", "20 is 40% of 50" and "Percentage Change
        // from 20 to 50 is 150%".
        String perMsg = numberFormat.format(pValue)+"% of " + numberFormat.format(pTotal) + " = " + numberFormat.format((pTotal * pValue)/100) + "\n"
                + numberFormat.format(pValue)+" is " + numberFormat.format((pValue * 100)/pTotal) + "% of " + numberFormat.format(pTotal) + "\n"
                + "Percentage Change from " + numberFormat.format(pValue) + " to " + numberFormat.format(pTotal) + " is " + numberFormat.format(((pTotal-pValue) * 100)/pValue) + "%";
        binding.messageText.setText(perMsg);
    }

    /**
     * Clears the input values in edit text
     * @param view View
     */
    private void clearInputs(View view) {
        binding.firstInput.setText("");
        binding.secondInput.setText("");
    }

    private void setupViews() {
        final TextWatcher watcherForFirst = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored here because calculate reads these fields, not the Editable.
                // onTextChanged runs before afterTextChanged, so the value is current when
                // calculate runs.
                firstValue = s.toString();
            }
            @Override
            public void afterTextChanged(Editable editable) {
                calculate();
            }
        };
        final TextWatcher watcherForSecond = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                secondValue = s.toString();
            }
            @Override
            public void afterTextChanged(Editable editable) {
                calculate();
            }
        };
        binding.firstInput.addTextChangedListener(watcherForFirst);
        binding.secondInput.addTextChangedListener(watcherForSecond);
        binding.submitButton.setOnClickListener(v -> clearInputs(v));
        binding.messageText.setText(getString(ResourceIds.percentagePrompt));

    }

    @Override
    protected void onResume() {super.onResume();}
    @Override
    protected void onPause() {super.onPause();}
}
