package com.fenratro.apps.timezones.core.calculations;

import config.AppResources;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.SpinnerFormBinding;
import helpers.ActivityHelper;
import base.BaseActivity;

/**
 * An activity just to change the decimal number to a fraction
 */

public class DecimalToFractionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the inflated layout; assigned in onCreate before any listener can fire, so the watcher
     * and click handler may use it freely.
     */
    private SpinnerFormBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SpinnerFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            setupViews();
            ActivityHelper.setup(this);
            ActivityHelper.showBanner(this, getString(ResourceIds.decimalToFractionPlacement), AppResources.bannerSize, "bottom");
        }catch (Exception ex) {ex.printStackTrace();}
    }

    /**
     * sets up the views
     */
    private void setupViews() {
        // This form needs a single input, so the shared layout's spinner is hidden.
        binding.spinner.setVisibility(View.GONE);
        binding.titleText.setText(getString(ResourceIds.decimalToFractionHeading));
        binding.firstInput.setFocusableInTouchMode(true);
        binding.firstInput.requestFocus();
        binding.firstInput.setHint("");

        final TextWatcher tw = new TextWatcher(){
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override public void afterTextChanged(Editable editable) {
                // Any edit in one of the three inputs blanks the old result so it never sits
                // beside changed input.
                binding.footerText.setText("");
            }
        };

        binding.firstInput.addTextChangedListener(tw);
        binding.thirdInput.addTextChangedListener(tw);
        binding.secondInput.addTextChangedListener(tw);
        binding.actionButton.setOnClickListener(this);
    }

    //function to find highest common divisor, required to make a fraction as in its simplest form
    BigInteger gcd(BigInteger p, BigInteger q) {
        // Euclid's rule: once the remainder is zero the other argument is the divisor; gcd(75,
        // 100) recurses to gcd(100, 75), gcd(75, 25), gcd(25, 0) and returns 25.
        if (q.signum() == 0)
            return p;
        return gcd(q, p.remainder(q));
    }

    /**
     * Converts the entered decimal number to a fraction in its simplest form
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // Unparsable or empty input throws here and is only printed, so the footer keeps its last
        // text.
        try {
            int vId = v.getId();
            if(vId == ViewIds.actionButton) {
                double decVal = Double.parseDouble(binding.firstInput.getText().toString());
                // Denominator is 10 raised to the count of digits after the dot in the double's
                // plain decimal form, e.g. 0.75 gives two digits, so den is 100 and num is 75.
                BigDecimal exact = BigDecimal.valueOf(decVal);
                exact = exact.setScale(Math.max(exact.scale(), 0));
                BigInteger den = BigInteger.TEN.pow(exact.scale());
                BigInteger num = exact.unscaledValue();

                // With num 75 and den 100 the divisor is 25, so the result shown is 3/4.
                BigInteger gcd = gcd(num, den);

                String fractionVal = num.divide(gcd)+"/"+den.divide(gcd);
                binding.footerText.setText(getString(ResourceIds.result)+": "+fractionVal);
            }
        }catch (Exception e) {e.printStackTrace();}
    }

    @Override
    protected void onResume() {super.onResume();}
    @Override
    protected void onPause() {super.onPause();}
}
