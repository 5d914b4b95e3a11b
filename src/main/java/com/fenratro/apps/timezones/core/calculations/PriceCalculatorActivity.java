/*
 * Converts a price quoted for one quantity unit (single, pair, half dozen, dozen, baker's dozen,
 * score, gross, great gross) into the price for another unit. Two spinners share one adapter built
 * from the priceUnits array: the first sets selectedInputUnit and clears the entry, and the second
 * sets selectedOutputUnit. onClick divides the entered price by the input unit's item count to get
 * a per-item price, then multiplies by the output unit's count and writes the result to the footer
 * with three decimals. Editing the price clears the footer.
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
import app.ui.binding.SetupFormBinding;

import helpers.ActivityHelper;

import base.BaseActivity;

public class PriceCalculatorActivity extends BaseActivity implements View.OnClickListener {
    private SetupFormBinding binding;
    /**
     * Unit codes are held in selectedInputUnit and selectedOutputUnit, and onClick compares them
     * against literal numbers. These values must therefore stay single 1, pair 2, half dozen 3,
     * dozen 4, baker's dozen 5, score 6, gross 7, great gross 8.
     */
    private int singleUnit = 1;
    private int halfDozenUnit = 3;
    private int pairUnit = 2;
    private int dozenUnit = 4;

    private int bakersDozenUnit = 5;
    private int scoreUnit = 6;
    private int grossUnit = 7;
    private int greatGrossUnit = 8;

    /**
     * Both units default to a single item, so a calculation made before any spinner selection
     * treats the price as per item and shows it per item.
     */
    private int selectedInputUnit = singleUnit;
    private int selectedOutputUnit = singleUnit;
    /**
     * Reciprocal of the input unit's item count, for example 0.5 for a pair or 1/1728 for a great
     * gross. It is updated with each choice in the first spinner.
     */
    private double inputFactor = 1.0d;



    private void clearInput() {
        binding.inputField.setText("");
    }

    private void setupSpinners() {
        binding.inputField.setFocusableInTouchMode(true);
        binding.inputField.requestFocus();

        // Both spinners use the same adapter, so positions 0 to 7 mean the same unit in each and
        // follow the order of the priceUnits array. Both listeners below rely on that order.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, AttrIds.priceUnits, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.firstSpinner.setAdapter(adapter);
        binding.secondSpinner.setAdapter(adapter);

        binding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            // Each choice clears the entered price, because the number was typed for the previous
            // unit. It then records the unit code, its factor and a hint naming the unit.
            // Positions beyond 7 change nothing.
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    clearInput();
                    selectedInputUnit = singleUnit;
                    inputFactor = 1.0d;
                    binding.inputField.setHint(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitSingle));
                } else if (position == 1) {
                    clearInput();
                    selectedInputUnit = pairUnit;
                    inputFactor = 0.5d;
                    binding.inputField.setHint(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitPair));
                } else if (position == 2) {
                    clearInput();
                    selectedInputUnit = halfDozenUnit;
                    inputFactor = 0.1666666666666667d;
                    binding.inputField.setHint(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitHalfDozen));
                } else if (position == 3) {
                    clearInput();
                    selectedInputUnit = dozenUnit;
                    inputFactor = 0.0833333333333333d;
                    binding.inputField.setHint(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitDozen));
                } else if (position == 4) {
                    clearInput();
                    selectedInputUnit = bakersDozenUnit;
                    inputFactor = 0.0769230769230769d;
                    binding.inputField.setHint(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitBakersDozen));
                } else if (position == 5) {
                    clearInput();
                    selectedInputUnit = scoreUnit;
                    inputFactor = 0.05d;
                    binding.inputField.setHint(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitScore));
                } else if (position == 6) {
                    clearInput();
                    selectedInputUnit = grossUnit;
                    inputFactor = 0.0069444444444444d;
                    binding.inputField.setHint(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitGross));
                } else if (position == 7) {
                    clearInput();
                    selectedInputUnit = greatGrossUnit;
                    inputFactor = 0.0005787037037037037d;
                    binding.inputField.setHint(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitGreatGross));
                }
            }
        });
        binding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            // Only records the output unit and leaves the input and footer alone, so any result
            // already on screen stays until the next click.
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    selectedOutputUnit = singleUnit;
                } else if (position == 1) {
                    selectedOutputUnit = pairUnit;
                } else if (position == 2) {
                    selectedOutputUnit = halfDozenUnit;
                } else if (position == 3) {
                    selectedOutputUnit = dozenUnit;
                } else if (position == 4) {
                    selectedOutputUnit = bakersDozenUnit;
                } else if (position == 5) {
                    selectedOutputUnit = scoreUnit;
                } else if (position == 6) {
                    selectedOutputUnit = grossUnit;
                } else if (position == 7) {
                    selectedOutputUnit = greatGrossUnit;
                }
            }
        });
        binding.inputField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // Blanking the footer on each edit keeps an old result from standing beside a changed
            // price.
            public void afterTextChanged(Editable editable) {
                binding.footerView.setText("");
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == ViewIds.calculateButton) {
                // Double.parseDouble throws on an empty or malformed entry. The catch prints it
                // and the footer keeps its previous content.
                double price = Double.parseDouble(binding.inputField.getText().toString());
                int unit = selectedInputUnit;

                // Reduce the entered price to the price of a single item
                if (unit == 1) {
                    price = price;
                } else if (unit == 2) {
                    price /= 2;
                } else if (unit == 3) {
                    price /= 6;
                } else if (unit == 4) {
                    price /= 12;
                } else if (unit == 5) {
                    // A baker's dozen counts 13 items, so 6.50 per baker's dozen becomes 0.50
                    // each.
                    price /= 13;
                } else if (unit == 6) {
                    price /= 20;
                } else if (unit == 7) {
                    price /= 144;
                } else if (unit == 8) {
                    price /= 1728;
                } else {
                    // An input unit code outside 1 to 8 replaces the price with 1.0 instead of
                    // dividing it.
                    price = 1.0d;
                }

                // Multiply the per-item price by the output unit's count, e.g. 0.50 per
                // item becomes 1.00 per pair.
                unit = selectedOutputUnit;
                
                // Example: 6.00 for a half dozen became 1.00 per item above, and a dozen output
                // gives 1.00 * 12 = 12.000. String.format uses the default locale, so the decimal
                // separator may be a comma. An output code outside 1 to 8 leaves the footer
                // untouched.
                if (unit == 1) {
                    binding.footerView.setText(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitSingle) + ": " + String.format("%.3f", price * 1.0d));
                } else if (unit == 2) {
                    binding.footerView.setText(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitPair) + ": " + String.format("%.3f", price * 2.0d));
                } else if (unit == 3) {
                    binding.footerView.setText(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitHalfDozen) + ": " + String.format("%.3f", price * 6.0d));
                } else if (unit == 4) {
                    binding.footerView.setText(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitDozen) + ": " + String.format("%.3f", price * 12.0d));
                } else if (unit == 5) {
                    binding.footerView.setText(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitBakersDozen) + ": " + String.format("%.3f", price * 13.0d));
                } else if (unit == 6) {
                    binding.footerView.setText(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitScore) + ": " + String.format("%.3f", price * 20.0d));
                } else if (unit == 7) {
                    binding.footerView.setText(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitGross) + ": " + String.format("%.3f", price * 144.0d));
                } else if (unit == 8) {
                    binding.footerView.setText(getString(ResourceIds.priceLabel) + " " + getString(ResourceIds.unitGreatGross) + ": " + String.format("%.3f", price * 1728.0d));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = SetupFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            setupSpinners();
            ActivityHelper.setup(this);
            // The setup calls run inside try, so a failure in the helper calls is printed rather
            // than ending onCreate. The layout is already set before they run.
            ActivityHelper.showBanner(this, getString(ResourceIds.priceBannerKey), AppResources.bannerSize, "bottom");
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
