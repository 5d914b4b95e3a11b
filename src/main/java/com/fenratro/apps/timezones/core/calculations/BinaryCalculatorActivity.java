/*
 * Reads two binary strings, checks them, turns them into BigInteger values and applies the
 * operation picked by the clicked button's id. It then writes the result in base 2 and base 10
 * into two labels. One onClick handles all four buttons, and onCreate registers this activity as
 * the listener of each. BigInteger keeps every result exact for any input length.
 */
package com.fenratro.apps.timezones.core.calculations;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigInteger;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import base.BaseActivity;
import config.AppResources;
import helpers.ActivityHelper;

/**
 * Adds, subtracts, multiplies or divides (whole quotient) two binary numbers and shows the result
 * in binary and in decimal. Input with digits other than 0 and 1 is refused with a message.
 */
public class BinaryCalculatorActivity extends BaseActivity implements View.OnClickListener {
    private EditText firstInput;
    private EditText secondInput;
    private TextView binaryResult;
    private TextView decimalResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityBinaryCalculator);

        firstInput = findViewById(ViewIds.binaryFirstInput);
        secondInput = findViewById(ViewIds.binarySecondInput);
        binaryResult = findViewById(ViewIds.binaryResult);
        decimalResult = findViewById(ViewIds.decimalResult);
        findViewById(ViewIds.binaryAdd).setOnClickListener(this);
        findViewById(ViewIds.binarySubtract).setOnClickListener(this);
        findViewById(ViewIds.binaryMultiply).setOnClickListener(this);
        findViewById(ViewIds.binaryDivide).setOnClickListener(this);

        ActivityHelper.setup(this);
        ActivityHelper.setTitle(this, getString(ResourceIds.binary_calculator));
        ActivityHelper.showBanner(this, getString(ResourceIds.bannerAdId), AppResources.bannerSize, "bottom");
    }

    @Override
    public void onClick(View v) {
        String first = firstInput.getText().toString().trim();
        String second = secondInput.getText().toString().trim();
        // The pattern needs at least one digit and allows no sign, so empty input is refused and
        // both numbers are zero or positive.
        if (!first.matches("[01]+") || !second.matches("[01]+")) {
            Toast.makeText(this, getString(ResourceIds.binaryInvalidInput), Toast.LENGTH_LONG).show();
            return;
        }
        hideKeyboard();
        BigInteger a = new BigInteger(first, 2);
        BigInteger b = new BigInteger(second, 2);
        BigInteger result;
        // Any button other than add, subtract and multiply is treated as divide.
        int id = v.getId();
        if (id == ViewIds.binaryAdd) {
            result = a.add(b);
        } else if (id == ViewIds.binarySubtract) {
            // The result can be negative: 1 minus 10 gives -1, shown as -1 in both bases.
            result = a.subtract(b);
        } else if (id == ViewIds.binaryMultiply) {
            result = a.multiply(b);
        } else if (b.signum() == 0) {
            Toast.makeText(this, getString(ResourceIds.binaryDivideByZero), Toast.LENGTH_LONG).show();
            return;
        } else {
            // Whole quotient rounded toward zero: 111 / 10 (7 / 2) gives 11 (3).
            result = a.divide(b);
        }
        binaryResult.setText(getString(ResourceIds.binaryResultLabel, result.toString(2)));
        decimalResult.setText(getString(ResourceIds.decimalResultLabel, result.toString()));
    }
}
