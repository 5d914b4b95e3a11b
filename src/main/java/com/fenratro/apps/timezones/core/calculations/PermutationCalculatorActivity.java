/*
 * Computes how many ordered arrangements (nPr) and unordered selections (nCr) of r items can be
 * taken from n, and shows both in the footer. onCreate inflates the spinner form layout,
 * setupViews hides the parts this screen does not use and wires the listeners, and onClick parses
 * both counts and works them out with exact BigInteger factorials. Any edit to an input blanks the
 * footer so an old result does not stay beside new numbers.
 */
package com.fenratro.apps.timezones.core.calculations;

import config.AppResources;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import java.math.BigInteger;

import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.SpinnerFormBinding;

import helpers.ActivityHelper;

import base.BaseActivity;

public class PermutationCalculatorActivity extends BaseActivity implements View.OnClickListener {
    private SpinnerFormBinding binding;

    /**
     * Multiplies 2 through n into a BigInteger, so values far past the long range stay exact. For
     * n of 0, 1 or any negative number the loop does not run and the result is 1. Example: n = 5
     * gives 2*3*4*5 = 120.
     */
    private static BigInteger factorial(int n) {
        BigInteger result = BigInteger.ONE;
        for (int i = 2; i <= n; i++)
            result = result.multiply(BigInteger.valueOf(i));
        return result;
    }

    private void setupViews() {
        binding.spinner.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);

        binding.firstInput.setFocusableInTouchMode(true);
        binding.firstInput.requestFocus();

        binding.firstInput.setHint(getString(ResourceIds.hintTotalCount));
        // Caps the text at four characters, so n and r stay at most 9999 when only digits are
        // typed, which bounds the factorial loop.
        binding.firstInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});



        binding.thirdInput.setHint(getString(ResourceIds.hintChosenCount));
        binding.thirdInput.setVisibility(View.VISIBLE);
        binding.thirdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                binding.footerText.setText("");
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        binding.firstInput.addTextChangedListener(textWatcher);
        binding.thirdInput.addTextChangedListener(textWatcher);
        binding.secondInput.addTextChangedListener(textWatcher);

        binding.actionButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == ViewIds.calculateButton) {
                // Integer.parseInt throws on an empty or non-numeric field, and the catch below
                // only prints the trace, so the footer stays as it was.
                int n = Integer.parseInt(binding.firstInput.getText().toString());
                int r = Integer.parseInt(binding.thirdInput.getText().toString());

                // If r exceeds n, there is no way to choose r items, so both counts are 0.
                int difference = n - r;
                // nPr = n! / (n - r)!
                BigInteger permutations = difference < 0 ? BigInteger.ZERO : factorial(n).divide(factorial(difference));
                // nCr = n! / (r! * (n - r)!)
                BigInteger combinations = difference < 0 ? BigInteger.ZERO : factorial(n).divide(factorial(r).multiply(factorial(difference)));

                // Example: n = 5, r = 2 gives nPr = 120 / 3! = 20 and nCr = 120 / (2! * 3!) = 10,
                // so the two labels appear with 20 and 10 on separate lines.
                binding.footerText.setText(getString(ResourceIds.permutationLabel) + ": " + permutations + "\n" + getString(ResourceIds.combinationLabel) + ": " + combinations);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = SpinnerFormBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        try {
            setupViews();
            ActivityHelper.setup(this);
            ActivityHelper.showBanner(this, getString(ResourceIds.permutationBannerKey), AppResources.bannerSize, "bottom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }
}
