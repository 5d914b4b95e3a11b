/*
 * Counts down a minutes-and-seconds span and beeps. onTimerSet turns the two input fields into
 * remainingMillis and shows it. onTimerStart toggles a CountDownTimer that rewrites
 * remainingMillis and the title on every tick. stopTimer restores the form and beeps. Start does
 * nothing until a positive time has been set, and the tone generator lives exactly as long as the
 * activity.
 */
package com.fenratro.apps.timezones.core.tools;

import config.AppResources;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.resources.ResourceIds;
import app.ui.binding.TimerFormBinding;

import helpers.ActivityHelper;

import base.BaseActivity;

public class TimerActivity extends BaseActivity {
    private CountDownTimer countDownTimer;
    private final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
    private TimerFormBinding binding;

    /**
     * Set by onTimerSet and overwritten on every tick, so after a manual stop it holds the time
     * left and the next start resumes from there rather than from the set value.
     */
    private int remainingMillis = 0;
    private boolean running = false;

    /**
     * Truncates to whole seconds and shows minutes within the hour and seconds; for example,
     * 3,725,000 ms is 3725 s, which shows "02 : 05" because the full hour is dropped.
     */
    public String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format("%02d : %02d", Long.valueOf((seconds % 3600) / 60), Long.valueOf(seconds % 60));
    }

    /**
     * Only reached while a timer exists, either from the stop branch of onTimerStart or from
     * onFinish; a manual stop beeps for 100 ms and a finished countdown beeps for 4000 ms.
     */
    public void stopTimer(int toneMillis) {
        binding.cardView.setVisibility(View.VISIBLE);
        binding.secondButton.setText(getString(ResourceIds.startLabel));
        running = false;
        countDownTimer.cancel();
        playTone(toneMillis);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TimerFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Keeps the screen on while the timer is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ActivityHelper.setup(this);

        ActivityHelper.showBanner(this, getString(ResourceIds.adTimer), AppResources.bannerSize, "bottom");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        toneGenerator.release();
    }

    public void onTimerSet(View view) {
        if (binding.secondInput.getText().toString().isEmpty() && binding.firstInput.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(ResourceIds.emptyTimeMessage), Toast.LENGTH_LONG).show();
            return;
        }

        hideKeyboard();

        if (!binding.firstInput.getText().toString().isEmpty()) {
            // Minutes are converted to seconds before the seconds field is added, then everything
            // is scaled to milliseconds; for example, 2 and 30 give 120 + 30 = 150 s, which is
            // 150000 ms and shows "02 : 30".
            remainingMillis = Integer.parseInt(binding.firstInput.getText().toString()) * 60;
        } else {
            remainingMillis = 0;
        }
        if (!binding.secondInput.getText().toString().isEmpty()) {
            remainingMillis += Integer.parseInt(binding.secondInput.getText().toString());
        }
        remainingMillis *= 1000;
        binding.titleView.setText(formatTime(remainingMillis));
    }

    public void onTimerStart(View view) {
        if (running) {
            stopTimer(100);
        } else if (remainingMillis > 0) {
            binding.cardView.setVisibility(View.INVISIBLE);
            running = true;
            binding.secondButton.setText(getString(ResourceIds.stopLabel));
            // Ticks every 10 ms; each tick stores the remaining value passed to onTick.
            countDownTimer = new CountDownTimer(remainingMillis, 10) {
                @Override
                public void onFinish() {
                    remainingMillis = 0;
                    binding.titleView.setText("00 : 00");
                    stopTimer(4000);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    remainingMillis = (int) millisUntilFinished;
                    // Adding 1000 before truncating rounds the display up to the next second; for
                    // example, 999 ms left shows "00 : 01", so "00 : 00" appears only from
                    // onFinish.
                    binding.titleView.setText(formatTime(remainingMillis + 1000));
                }
            }.start();
            playTone(100);
        }
    }


    public void playTone(int durationMillis) {
        // One ToneGenerator serves every call and is released in onDestroy; the second argument of
        // startTone is the tone length in milliseconds.
        toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, durationMillis);
    }
}
