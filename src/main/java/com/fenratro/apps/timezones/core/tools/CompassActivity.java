/*
 * Shows a compass heading from the orientation sensor, both as a number and as a rotating dial
 * image. The activity listens to the sensor only while resumed. Each reading updates the text and
 * animates the dial from its last angle to the new one.
 */
package com.fenratro.apps.timezones.core.tools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;
import config.AppResources;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import helpers.ActivityHelper;

public class CompassActivity extends BaseActivity implements SensorEventListener {

    private SensorManager sensorManager;

    /**
     * Angle where the previous animation ended, starting at 0, so each new rotation begins where
     * the last one stopped.
     */
    private float currentDegrees = 0f;


    TextView headingText;

    private ImageView compassImage;


    private final String TAG = CompassActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.compassLayout);
        try {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            compassImage = findViewById(ViewIds.compassImageView);
            headingText = findViewById(ViewIds.headingTextView);

            sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);

            ActivityHelper.setup(this);
            ActivityHelper.setTitle(this, getString(ResourceIds.compassTitle));
            ActivityHelper.showBanner(this, getString(ResourceIds.bannerAdId), AppResources.bannerSize, "bottom");
        } catch (Exception e) {
            e.printStackTrace();
            headingText.setText(getString(ResourceIds.compassErrorMessage));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // remove activity as sensoreventlistener
        sensorManager.unregisterListener(this);
    }
    /**
     * Registration here and removal in onPause limit sensor updates to the time the screen is in
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first value is the azimuth in degrees; rounding gives a whole number but the result
        // stays a float, so 123.6 shows as "124.0".
        float degrees = Math.round(event.values[0]);
        headingText.setText(Float.toString(degrees) + " " + getString(ResourceIds.degreesUnit));
        // create a rotation animation (reverse turn) degree degrees
        RotateAnimation rotation = new RotateAnimation(
                currentDegrees,
                -degrees,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        rotation.setDuration(210);
        // Fill-after keeps the dial at the end angle once the 210 ms animation finishes, rather
        // than snapping back to its start.
        rotation.setFillAfter(true);
        // start the animation
        compassImage.startAnimation(rotation);
        // The target is negated so the dial turns opposite to the heading: a heading of 90 rotates
        // the image to -90 around its centre.
        currentDegrees = -degrees;
    }

}
