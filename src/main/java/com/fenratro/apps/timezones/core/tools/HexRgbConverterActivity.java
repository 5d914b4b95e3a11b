/*
 * Converts a color between a six-digit hex code and three decimal RGB channels. The result is
 * shown as text, and the divider view is painted with the color as a preview. setUpListeners wires
 * text watchers and four buttons, and onClick routes each button by view id to a convert or clear
 * action. Any parse or format error in onClick is caught and reported with the invalid-value
 * toast.
 */
package com.fenratro.apps.timezones.core.tools;

import config.AppResources;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import app.ui.binding.FormLayoutBinding;
import helpers.ActivityHelper;
import app.resources.ResourceIds;
import app.resources.ViewIds;

public class HexRgbConverterActivity extends base.BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate before setUpListeners runs, since every listener reads it.
     */
    private FormLayoutBinding binding;

    private void setUpListeners() {

        // Editing an input clears the previous result and the color preview
        TextWatcher hexInputWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Clears only the hex-to-RGB result and leaves the RGB-to-hex result in
                // subtitleText alone.
                binding.titleText.setText("");
                // Alpha 00 in the #AARRGGBB form makes the preview fully transparent.
                binding.divider.setBackgroundColor(Color.parseColor("#00FFFFFF"));

            }

        };

        // One watcher instance is shared by all three channel inputs, so a change to any of them
        // clears the RGB-to-hex result.
        TextWatcher rgbInputWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                binding.subtitleText.setText("");
                binding.divider.setBackgroundColor(Color.parseColor("#00FFFFFF"));

            }

        };

        binding.thirdInput.addTextChangedListener(hexInputWatcher);
        binding.fourthInput.addTextChangedListener(rgbInputWatcher);
        binding.secondInput.addTextChangedListener(rgbInputWatcher);
        binding.firstInput.addTextChangedListener(rgbInputWatcher);

        binding.firstButton.setOnClickListener(this);
        binding.fourthButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        binding.thirdButton.setOnClickListener(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = FormLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {

            // Runs before the helper calls, so the listeners are in place even if setting the
            // title or banner throws.
            setUpListeners();
            ActivityHelper.setup(this);
            ActivityHelper.setTitle(this, getString(ResourceIds.hexRgbConverterTitle));
            ActivityHelper.showBanner(this, getString(ResourceIds.bannerAdId), AppResources.bannerSize, "bottom");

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

    @Override
    public void onClick(View v) {

        try {

            int vId = v.getId();

            // firstButton converts hex to RGB, thirdButton converts RGB to hex, secondButton
            // clears the hex input and fourthButton clears the channels.
            int hexId = ViewIds.first_button, rgbId = ViewIds.third_button;
            int clearHexId = ViewIds.second_button;
            int clearRgbId = ViewIds.fourth_button;

            if (vId == hexId) {

                // The code is read without a leading '#'; a '#' or fewer than six characters makes
                // the substring or parse throw, and the catch shows the toast.
                String hexCode = binding.thirdInput.getText().toString();

                // Each pair of hex digits is one channel, so "FF8000" gives red 255, green 128 and
                // blue 0, shown as RGB(255,128,0).
                int red = Integer.valueOf(hexCode.substring(0, 2), 16);
                int green = Integer.valueOf(hexCode.substring(2, 4), 16);
                int blue = Integer.valueOf(hexCode.substring(4, 6), 16);

                binding.titleText.setText("RGB(" + red + "," + green + "," + blue + ")");
                binding.divider.setBackgroundColor(Color.parseColor("#" + hexCode));

            } else if (vId == rgbId) {

                // fourthInput holds red, secondInput green and firstInput blue.
                String red = binding.fourthInput.getText().toString();
                String green = binding.secondInput.getText().toString();
                String blue = binding.firstInput.getText().toString();

                // An empty or non-numeric field throws NumberFormatException here, and the catch
                // turns it into the invalid-value toast.
                int rr = Integer.parseInt(red);
                int gg = Integer.parseInt(green);
                int bb = Integer.parseInt(blue);

                // Each channel must lie from 0 to 255, or the toast is shown.
                if (rr > 255 || gg > 255 || bb > 255 || rr < 0 || gg < 0 || bb < 0) {

                    Toast.makeText(this, getString(ResourceIds.invalidValue), Toast.LENGTH_LONG).show();

                } else {

                    // %02x pads each channel to two lowercase hex digits, so 255, 128, 5 becomes
                    // "#ff8005".
                    String hexCode = String.format("#%02x%02x%02x", rr, gg, bb);
                    binding.subtitleText.setText(hexCode);
                    binding.divider.setBackgroundColor(Color.parseColor(hexCode));

                }

            } else if (vId == clearHexId) {

                // This only empties the hex input.
                binding.thirdInput.setText("");

            } else if (vId == clearRgbId) {

                // Setting the text fires the shared RGB watcher, so clearing also wipes the result
                // and the preview.
                binding.fourthInput.setText("");
                binding.secondInput.setText("");
                binding.firstInput.setText("");

            }

        } catch (Exception e) {

            Toast.makeText(this, getString(ResourceIds.invalidValue), Toast.LENGTH_LONG).show();

        }

    }

}
