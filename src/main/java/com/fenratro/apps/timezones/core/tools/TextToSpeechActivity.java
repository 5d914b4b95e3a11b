/*
 * Lets the user type text and hand it to a speech service: one button starts SpeechService with
 * the field's text under the "SPEECH" extra, and the other clears the field. The intent from the
 * latest start is kept, so pausing, destroying or pressing back stops that service. Any exception
 * thrown while handling a click is turned into a long error toast.
 */
package com.fenratro.apps.timezones.core.tools;

import config.AppResources;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.ActivityTextToSpeechBinding;

import helpers.ActivityHelper;

import com.fenratro.apps.timezones.services.SpeechService;

import base.BaseActivity;

public class TextToSpeechActivity extends BaseActivity implements View.OnClickListener {
    private ActivityTextToSpeechBinding binding;

    /**
     * Holds the intent from the most recent start and stays null until the first speak click, so
     * the null checks skip stopService when nothing has been started.
     */
    Intent serviceIntent;

    @Override
    public void onBackPressed() {
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == ViewIds.textToSpeechButton1) {
                String text = binding.inputField.getText().toString();

                // Each click builds a fresh intent from the text as it is at click time, so an
                // empty field sends an empty string.
                serviceIntent = new Intent(this, SpeechService.class).putExtra("SPEECH", text);

                startService(serviceIntent);
            } else if (view.getId() == ViewIds.textToSpeechButton2) {
                binding.inputField.setText("");
            }
        } catch (Exception unused) {
            Toast.makeText(this, getString(ResourceIds.speechError), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTextToSpeechBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            binding.actionButton1.setOnClickListener(this);
            binding.actionButton2.setOnClickListener(this);

            ActivityHelper.showBanner(this, getString(ResourceIds.adTextToSpeech), AppResources.bannerSize, "bottom");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        super.onPause();
    }
}
