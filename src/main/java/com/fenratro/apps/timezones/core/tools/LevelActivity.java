/*
 * Drives a level screen. On resume it takes the shared LevelController and starts it with this
 * activity as the callback, and on pause it stops it. Each sensor reading goes to the level view,
 * and a sound plays, throttled by a minimum interval, while the reading is within the controller's
 * threshold. A menu dialog calibrates or resets the controller, and the controller's callbacks
 * report the outcome as toasts.
 */
package com.fenratro.apps.timezones.core.tools;

import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.LevelViewBinding;
import helpers.ActivityHelper;
import level.LevelCallback;
import level.LevelController;
import level.LevelEvent;
import app.resources.IntegerIds;
import app.resources.PluralIds;
import app.resources.ResourceIds;
import app.resources.StringIds;
import app.resources.ViewIds;

public class LevelActivity extends base.BaseActivity implements LevelCallback {

  /**
   * Set in onCreate and null before it.
   */
  private static LevelActivity instance;
  private LevelController controller;
  private long lastPlayTime;
  private SoundPool soundPool;
  private LevelViewBinding binding;

  private int soundId;
  private int intervalMillis;

  public static LevelActivity getInstance() {
    return instance;
  }

  public static LevelController getController() {
    // controller is only assigned in onResume, so this returns null before the first resume.
    return getInstance().controller;
  }

  private void onCalibrateChosen(DialogInterface dialog, int which) {
    controller.calibrate();
  }

  private void onResetChosen(DialogInterface dialog, int which) {
    controller.reset();
  }

  @Override
  public void onSensorChanged(LevelEvent event, float x, float y, float z) {
    // Play the sound at most once per interval while the reading is within the threshold
    if (event.isWithinThreshold(x, y, z, controller.getThreshold()) && System.currentTimeMillis() - lastPlayTime > intervalMillis) {
      AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
      // Scales playback to the ringer level, so ring volume 5 of 7 plays at about 0.71 and a
      // silent ringer plays at 0.
      float relativeVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
      // Stamped here, so the next interval is measured from this sound.
      lastPlayTime = System.currentTimeMillis();

      soundPool.play(soundId, relativeVolume, relativeVolume, 1, 0, 1);
    }

    // Runs for every reading, whether or not a sound played.
    binding.levelView.update(event, x, y, z);
  }

  @Override
  public void onCalibrationChanged(boolean calibrated) {
    Toast.makeText(this, calibrated ? ResourceIds.calibratedMessage : ResourceIds.levelFailedMessage, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void onLockStateChanged(boolean locked) {
    // An unlock reports levelFailedMessage, the same text a failed calibration shows.
    Toast.makeText(this, locked ? ResourceIds.lockedMessage : ResourceIds.levelFailedMessage, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = LevelViewBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    Window window = getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // Assigned before the try, so getInstance works even if the sound setup below throws.
    instance = this;
    try {

      ActivityHelper.setup(this);
      ActivityHelper.setTitle(this, getString(ResourceIds.levelTitle));

      soundPool = new SoundPool.Builder()
          .setMaxStreams(1)
          .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
          .build();
      soundId = soundPool.load(this, PluralIds.levelSound, 1);
      intervalMillis = getResources().getInteger(IntegerIds.soundIntervalMillis);
    } catch (Exception e) {

      e.printStackTrace();

    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    MenuInflater inflater = getMenuInflater();
    inflater.inflate(StringIds.levelMenu, menu);

    return true;
  }

  @Override
  public void onDestroy() {
    // soundPool stays null if onCreate threw before building it.
    if (soundPool != null) {
      soundPool.release();
    }

    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == ViewIds.calibrateItem) {
      // Positive calibrates and neutral resets, while the negative button only dismisses because
      // it has no listener.
      new AlertDialog.Builder(this)
          .setTitle(ResourceIds.calibrate)
          .setIcon(null)
          .setCancelable(true)
          .setPositiveButton(ResourceIds.calibrate, this::onCalibrateChosen)
          .setNegativeButton(ResourceIds.cancel, null)
          .setNeutralButton(ResourceIds.reset, this::onResetChosen)
          .setMessage(ResourceIds.calibrateMessage)
          .show();

      return true;
    }

    return false;
  }

  @Override
  protected void onPause() {
    super.onPause();

    // onResume always precedes onPause, so controller is assigned here.
    if (controller.isRunning()) {
      controller.stop();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    controller = LevelController.getInstance();

    if (controller.isAvailable()) {
      controller.start(this);
    } else {
      Toast.makeText(this, getText(ResourceIds.sensorUnavailable), Toast.LENGTH_LONG)
          .show();
    }
  }
}
