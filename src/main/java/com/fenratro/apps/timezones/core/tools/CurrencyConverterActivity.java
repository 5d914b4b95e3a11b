/*
 * Converts an amount between two currencies using the latest rates fetched from a public
 * exchange-rate service. onCreate wires the buttons and the amount field, restores the last typed
 * amount and calls loadRates. The loadRates callback keeps only currencies that have a rate, picks
 * the saved or the first two currencies and fills the views. Every rate is relative to one shared
 * base, so a conversion divides by the source rate and multiplies by the target rate. The amount
 * and the chosen source and target currencies are saved in preferences, the currencies as Gson
 * JSON, so they come back on the next start.
 */
package com.fenratro.apps.timezones.core.tools;

import app.common.CurrencyListProvider;
import app.common.DialogHelper;
import app.common.PreferenceHelper;
import base.BaseActivity;
import network.ApiClient;
import app.resources.ResourceIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import helpers.ActivityHelper;
import app.ui.binding.ControlsBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ShareCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenratro.apps.timezones.api.CurrencyService;
import com.fenratro.apps.timezones.api.models.ExchangeRates;
import com.fenratro.apps.timezones.model.CurrencyUnitModel;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrencyConverterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept so onCurrencySelected can close the picker once a currency is chosen.
     */
    private Dialog pickerDialog;
    private CurrencyUnitModel fromCurrency;
    private CurrencyUnitModel toCurrency;
    private String inputAmount = "1";
    private ArrayList<CurrencyUnitModel> currencies;
    /**
     * True when the picker should set the source currency, false for the target; onClick sets it
     * before the picker opens.
     */
    private Boolean isFromSelection = true;
    private ControlsBinding binding;

    /**
     * Preference keys for the typed amount and the two chosen currencies.
     */
    final private static String FROM_CURRENCY_INPUT = "FROM_CURRENCY_INPUT";
    final private static String FROM_CURRENCY = "FROM_CURRENCY";
    final private static String TO_CURRENCY = "TO_CURRENCY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ControlsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            binding.fromButton.setOnClickListener(this);
            binding.toButton.setOnClickListener(this);
            binding.swapButton.setOnClickListener(this);
            binding.retryButton.setOnClickListener(this);
            binding.amountInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Each keystroke is saved and converted again; text that does not parse,
                        // such as an empty field, leaves the result blank through
                        // calculateConversion's catch.
                        inputAmount = s.toString();
                        PreferenceHelper.putStringPref(CurrencyConverterActivity.this, FROM_CURRENCY_INPUT, inputAmount + "");
                        calculateConversion();
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.resultText.setText("");
                    }
                }
            });

            inputAmount = PreferenceHelper.getStringPref(CurrencyConverterActivity.this, FROM_CURRENCY_INPUT, "1");
            try {
                double amount = Double.parseDouble(inputAmount);
                // Whole amounts drop their decimals: a saved "5.0" becomes "5", while "2.5" stays
                // as is; text that does not parse is kept unchanged.
                if (amount == (int) amount)
                    inputAmount = String.format("%.0f", amount);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Fills the currency list and both selected currencies, which the pickers and the
            // conversion read.
            loadRates();

            ActivityHelper.setup(this);
            ActivityHelper.setTitle(this, getString(ResourceIds.currencyConverterTitle));
        } catch (Exception e) {
            e.printStackTrace();
            binding.errorLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(StringIds.menuConverter, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The share item is handled here, but the method still returns the superclass result for
        // every item.
        if (id == ViewIds.shareItem) {
            try {
                shareConversion();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showCurrencyPicker() {
        // The picker lists the filtered currencies and reports the choice back through
        // onCurrencySelected.
        pickerDialog = DialogHelper.showCurrencyPicker(CurrencyConverterActivity.this, currencies,
                currencyUnitModel -> CurrencyConverterActivity.this.onCurrencySelected(currencyUnitModel));
    }

    public void loadRates() {

        // Shows only the progress bar while the request runs; each outcome below hides it again
        // and shows either the content or the error layout.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);

        CurrencyListProvider currencyHelper = new CurrencyListProvider();
        // A fresh list is built on each load, so currencies removed in an earlier run come back
        // before filtering.
        currencies = currencyHelper.getCurrencies();
        Call<ExchangeRates> call = ApiClient.forBaseUrl("https://open.er-api.com/v6/").service(CurrencyService.class).getLatestRates();
        // Retrofit runs the request off the main thread and calls back on it, so the callbacks can
        // touch the views directly.
        call.enqueue(new Callback<ExchangeRates>() {
            @Override
            public void onResponse(Call<ExchangeRates> call, Response<ExchangeRates> response) {
                if (response.isSuccessful()) {
                    ExchangeRates snapshot = response.body();
                    // keep only the currencies that have a rate in the response
                    for (int i = 0; i < currencies.size(); i++) {
                        try {
                            if (snapshot != null && snapshot.getRates() != null && snapshot.getRates().containsKey(currencies.get(i).getCurrencyCode())) {
                                currencies.get(i).setExchangeRate(snapshot.getRates().get(currencies.get(i).getCurrencyCode()));
                            } else {
                                // After a removal the next item shifts into index i, so i is
                                // stepped back to check it: with A, B, C and no rate for B, B is
                                // removed at 1 and C is checked at 1 next.
                                currencies.remove(currencies.get(i));
                                i--;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Two currencies are needed because the defaults use positions 0 and 1; with
                    // fewer the error layout is shown.
                    if (currencies.size() > 1) {

                        binding.contentLayout.setVisibility(View.VISIBLE);

                        String json = PreferenceHelper.getStringPref(CurrencyConverterActivity.this, FROM_CURRENCY, null);

                        if (json != null) {

                            Type type = new TypeToken<CurrencyUnitModel>() {
                            }.getType();

                            try {
                                // A saved currency keeps its code but takes its rate from this
                                // response, so the rate stored in the JSON is replaced; a missing
                                // code or a parse error falls back to the first currency.
                                fromCurrency = new Gson().fromJson(json, type);
                                if (fromCurrency.getCurrencyCode() != null) {
                                    fromCurrency.setExchangeRate(snapshot.getRates().get(fromCurrency.getCurrencyCode()));
                                } else {
                                    fromCurrency = currencies.get(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                fromCurrency = currencies.get(0);
                            }

                        } else {
                            fromCurrency = currencies.get(0);
                        }

                        json = PreferenceHelper.getStringPref(CurrencyConverterActivity.this, TO_CURRENCY, null);

                        if (json != null) {

                            Type type = new TypeToken<CurrencyUnitModel>() {
                            }.getType();


                            try {
                                // Same restore as for the source, falling back to the second
                                // currency.
                                toCurrency = new Gson().fromJson(json, type);
                                if (toCurrency.getCurrencyCode() != null) {
                                    toCurrency.setExchangeRate(snapshot.getRates().get(toCurrency.getCurrencyCode()));
                                } else {
                                    toCurrency = currencies.get(1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                toCurrency = currencies.get(1);
                            }

                        } else {
                            toCurrency = currencies.get(1);
                        }
                        // Setting the text fires the text watcher, which saves the amount and
                        // converts with the currencies chosen above.
                        binding.amountInput.setText(inputAmount);
                        updateCurrencyViews();
                    } else {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                    }
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ExchangeRates> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void calculateConversion() {
        try {
            // The amount is divided by the source rate, then multiplied by the target rate: 10
            // with rates 2 and 3 gives 15.00. Any failure, such as an amount that does not parse
            // or no currency yet, blanks the result.
            double calculatedValue = ((Double.parseDouble(inputAmount) / fromCurrency.getExchangeRate()) * toCurrency.getExchangeRate());
            NumberFormat formatter = new DecimalFormat("0.00");
            binding.resultText.setText(formatter.format(calculatedValue));
        } catch (Exception e) {
            e.printStackTrace();
            binding.resultText.setText("");
        }
    }

    /**
     * Stores the choice on the side set by isFromSelection, saves it as JSON so it survives
     * restarts, refreshes the views and closes the picker.
     */
    private void onCurrencySelected(CurrencyUnitModel currency) {
        if (isFromSelection) {
            fromCurrency = currency;
            PreferenceHelper.putStringPref(CurrencyConverterActivity.this, FROM_CURRENCY, new Gson().toJson(fromCurrency));
        } else {
            toCurrency = currency;
            PreferenceHelper.putStringPref(CurrencyConverterActivity.this, TO_CURRENCY, new Gson().toJson(toCurrency));
        }
        updateCurrencyViews();
        pickerDialog.dismiss();
    }

    private void updateCurrencyViews() {
        // If either currency cannot be shown, both sides reset to the first two currencies in the
        // list.
        try {
            binding.fromIcon.setImageResource(fromCurrency.getCurrencyIconId());
            binding.toIcon.setImageResource(toCurrency.getCurrencyIconId());
            binding.fromCode.setText(fromCurrency.getCurrencyCode());
            binding.toCode.setText(toCurrency.getCurrencyCode());
        } catch (Exception e) {
            e.printStackTrace();
            fromCurrency = currencies.get(0);
            toCurrency = currencies.get(1);
            binding.fromIcon.setImageResource(fromCurrency.getCurrencyIconId());
            binding.toIcon.setImageResource(toCurrency.getCurrencyIconId());
            binding.fromCode.setText(fromCurrency.getCurrencyCode());
            binding.toCode.setText(toCurrency.getCurrencyCode());
        }
        // The "#" pattern with up to ten fraction digits prints no trailing zeros: rates 4 and 1
        // give 0.25, rates 2 and 3 give 1.5.
        DecimalFormat rateFormat = new DecimalFormat("#");
        rateFormat.setMaximumFractionDigits(10);
        double rate = 1 / fromCurrency.getExchangeRate();
        rate = rate * toCurrency.getExchangeRate();
        binding.rateText.setText("ER ( " + fromCurrency.getCurrencyCode() + " - " + toCurrency.getCurrencyCode() + " ) :  " + rateFormat.format(rate));
        // Recomputes the result so it matches the new pair.
        calculateConversion();
    }

    private void shareConversion() {
        String packageName = getPackageName();
        // The message is built from the text on screen, so it shares exactly the shown amount,
        // result and rate line. It adds the currency names and the app's store page address, built
        // from the package name.
        String shareMessage = getString(ResourceIds.shareConversionTitle) + ":\n\n" + binding.amountInput.getText().toString() + " " + binding.fromCode.getText().toString() + "(" + getString(fromCurrency.getCurrencyTitleId()) + ") = " + binding.resultText.getText().toString() + " " + binding.toCode.getText().toString() + "(" + getString(toCurrency.getCurrencyTitleId()) + ")" + "\n\n" + binding.rateText.getText().toString() + "\n\n" + getString(ResourceIds.appLinkLabel) + ":\n" + "https://play.google.com/store/apps/details?id=" + packageName;
        // Opens the system chooser for any app that accepts plain text.
        ShareCompat.IntentBuilder.from(CurrencyConverterActivity.this).setText(shareMessage).setType("text/plain").setChooserTitle(getString(ResourceIds.shareConversionTitle)).startChooser();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.fromButton) {
            // The flag must be set before the picker opens, because onCurrencySelected reads it to
            // decide which side to change.
            isFromSelection = true;
            showCurrencyPicker();
            return;
        }
        if (id == ViewIds.toButton) {
            isFromSelection = false;
            showCurrencyPicker();
            return;
        }
        // The swapped pair is written back to preferences, so it persists to the next start.
        if (id == ViewIds.swapButton) {
            CurrencyUnitModel temp = fromCurrency;
            fromCurrency = toCurrency;
            toCurrency = temp;
            PreferenceHelper.putStringPref(CurrencyConverterActivity.this, FROM_CURRENCY, new Gson().toJson(fromCurrency));
            PreferenceHelper.putStringPref(CurrencyConverterActivity.this, TO_CURRENCY, new Gson().toJson(toCurrency));
            updateCurrencyViews();
            return;
        }
        // Reloads rates, which also restores both currencies from preferences and refreshes all
        // views.
        if (id == ViewIds.convertButton) {
            loadRates();
            return;
        }
    }
}
