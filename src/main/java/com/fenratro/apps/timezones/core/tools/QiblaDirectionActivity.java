/*
 * Shows the bearing from the device's location to the fixed coordinates used here for Mecca, both
 * as text and as an arrow that turns with the compass. On create it asks for location permission.
 * Once permission is granted, it reads a saved bearing or computes one from the current location
 * with the great-circle initial-bearing formula, and saves it in the preferences under
 * qibla_degrees. Compass updates then rotate the arrow by the negated heading plus that saved
 * bearing. The compass sensor is started in onStart and onResume and stopped in onPause and
 * onStop, and the location helper is released on stop.
 */
package com.fenratro.apps.timezones.core.tools;

import helpers.CompassSensor;
import helpers.LocationHelper;

import app.common.PreferenceHelper;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.util.Locale;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import base.BaseActivity;

public class QiblaDirectionActivity extends BaseActivity {

    private ImageView arrowView;
    private TextView directionText;
    /**
     * The heading from the previous compass update, used as the start angle of the next rotation;
     * it begins at 0.
     */
    private float lastAzimuth = 0;

    LocationHelper locationHelper;
    private CompassSensor compassSensor;

    /**
     * Matched in onRequestPermissionsResult to recognise the reply to this screen's own request.
     */
    private final int locationPermissionRequestCode = 1221;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityQiblaDirection);

        locationHelper = new LocationHelper(this);

        // Keep screen on while this screen is visible
        getWindow().addFlags(
                android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );

        arrowView = findViewById(ViewIds.qiblaArrow);
        directionText = findViewById(ViewIds.directionText);

        // The arrow stays hidden until a bearing is known.
        arrowView.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.GONE);

        // This call also creates the compass sensor, so it exists before onStart and onResume try
        // to start it.
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // The saved flag and the system's current grant must both hold, or the request dialog
        // appears.
        if (PreferenceHelper.getBooleanPref(this, "permission_granted", false)
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Location permission has been granted
            refreshQibla();
        } else {
            // Location permission is not granted
            directionText.setText(getResources().getString(ResourceIds.locationPermissionRequest));
            // Both fine and coarse location are requested, but the result handler looks only at
            // the first entry, the fine permission.
            String[] permissions  = { android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION };
            ActivityCompat.requestPermissions(this, permissions, locationPermissionRequestCode);
        }

        // Created whatever the permission outcome, so the arrow can turn as soon as a bearing is
        // stored.
        compassSensor = new CompassSensor(this);

        CompassSensor.CompassListener listener = new CompassSensor.CompassListener() {
            @Override
            public void onAzimuthChanged(float azimuth) {
                updateCompassRotation(azimuth);
            }
        };

        compassSensor.addListener(listener);
    }

    public void updateCompassRotation(float azimuth) {
        // A stored 0 counts as no bearing yet; the animation still runs, but the arrow stays
        // hidden below.
        float qiblaDegrees = PreferenceHelper.getFloatPref(this, "qibla_degrees", 0);

        // The animation turns the arrow from the previous heading to the new one, each negated and
        // offset by the qibla bearing, so the arrow keeps pointing to the qibla as the device turns.
        Animation rotateAnimation = new RotateAnimation(
                -lastAzimuth + qiblaDegrees,
                -azimuth + qiblaDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // Example: with a bearing of 60, a move from heading 10 to 40 animates from 50 to 20
        // degrees about the view centre. Saving the heading here makes the next animation start
        // where this one ends.
        lastAzimuth = azimuth;
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(0);
        // Fill-after keeps the end angle once the half-second animation finishes; without it the
        // arrow returns to its layout angle.
        rotateAnimation.setFillAfter(true);
        arrowView.startAnimation(rotateAnimation);

        if(qiblaDegrees > 0){
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.INVISIBLE);
            arrowView.setVisibility(View.GONE);
        }
    }

    public void updateQiblaFromLocation() {
        // Built afresh here, so this method still works after onStop has released and cleared the
        // field.
        locationHelper = new LocationHelper(this);

        if(locationHelper.isAvailable()){
            double userLat = locationHelper.getLatitude(); // User's latitude
            double userLon = locationHelper.getLongitude(); // User's longitude

            // Coordinates within 0.001 degrees of 0,0 are treated as no fix, and no bearing is
            // stored.
            if(Math.abs(userLat) < 0.001 && Math.abs(userLon) < 0.001){
                arrowView.setVisibility(View.INVISIBLE);
                arrowView.setVisibility(View.GONE);
                directionText.setText(getResources().getString(ResourceIds.locationNotDetected));
                Toast.makeText(QiblaDirectionActivity.this, ResourceIds.locationNotDetected, Toast.LENGTH_LONG).show();
                return;
            }

            double meccaLat = 21.422487; // Mecca's latitude
            double meccaLon = 39.826206; // Mecca's longitude

            double userLatRad = Math.toRadians(userLat);
            double meccaLatRad = Math.toRadians(meccaLat);

            double dLon = Math.toRadians(meccaLon - userLon);
            double y = Math.sin(dLon) * Math.cos(meccaLatRad);
            double x = Math.cos(userLatRad) * Math.sin(meccaLatRad) - Math.sin(userLatRad) * Math.cos(meccaLatRad) * Math.cos(dLon);
            // atan2(y, x) gives the initial great-circle bearing in the range -180 to 180 degrees,
            // measured clockwise from north.
            double qiblaDirection = Math.toDegrees(Math.atan2(y, x));

            // Adding 360 and taking the remainder maps the bearing to 0 to 360; for example -57
            // becomes 303, which is shown as NW.
            float qiblaDegrees = (float) ((qiblaDirection + 360) % 360);
            // Stored so that later visits and every compass update reuse it without a new fix.
            PreferenceHelper.putFloatPref(this, "qibla_degrees", qiblaDegrees);

            // Locale.ENGLISH keeps the rounded number in ASCII digits whatever the device locale
            // is.
            String degreesStr = String.format(Locale.ENGLISH, "%.0f", qiblaDegrees) + " " + getResources().getString(ResourceIds.degreesLabel);
            String directionStr = getCardinalDirection(qiblaDegrees);
            String directionTxt = degreesStr + " " + directionStr;
            directionText.setText(directionTxt);

            arrowView.setVisibility(View.VISIBLE);
        } else {
            // With no location, the user is prompted to turn it on and nothing is stored, so the
            // next refresh tries again.
            locationHelper.promptEnableLocation();
            arrowView.setVisibility(View.INVISIBLE);
            arrowView.setVisibility(View.GONE);
            directionText.setText(getResources().getString(ResourceIds.locationUnavailable));
        }
    }

    public void refreshQibla() {
        // A saved bearing above 0.0001 is shown straight away without a new fix; otherwise one is
        // computed from the location.
        float storedDegrees = PreferenceHelper.getFloatPref(this, "qibla_degrees", 0);

        if(storedDegrees > 0.0001){
            // With no last location the user is still prompted to enable location, but the saved
            // bearing is shown either way.
            if (locationHelper.getLastLocation() != null) {
                String address = getResources().getString(ResourceIds.addressLabel);
                double latitude = locationHelper.getLastLocation().getLatitude();
                double longitude = locationHelper.getLastLocation().getLongitude();
            } else {
                locationHelper.promptEnableLocation();
            }
            String degreesStr = String.format(Locale.ENGLISH, "%.0f", storedDegrees) + " " + getResources().getString(ResourceIds.degreesLabel);
            String directionStr = getCardinalDirection(storedDegrees);
            String directionTxt = degreesStr + " " + directionStr;
            directionText.setText(directionTxt);

            arrowView.setVisibility(View.VISIBLE);

        } else {
            updateQiblaFromLocation();
        }
    }

    /**
     * Maps a bearing in 0 to 360 to one of eight labels, with 20-degree bands around N, E, S and W
     * and the wider gaps between them going to the diagonals; for example 90 gives E and 200 gives
     * SW.
     */
    private String getCardinalDirection(float degrees) {
        String direction;

        if (degrees >= 350 || degrees <= 10)
            direction = "N";
        else if (degrees < 350 && degrees > 280)
            direction = "NW";
        else if (degrees <= 280 && degrees > 260)
            direction = "W";
        else if (degrees <= 260 && degrees > 190)
            direction = "SW";
        else if (degrees <= 190 && degrees > 170)
            direction = "S";
        else if (degrees <= 170 && degrees > 100)
            direction = "SE";
        else if (degrees <= 100 && degrees > 80)
            direction = "E";
        else if (degrees <= 80 && degrees > 10)
            direction = "NE";
        else
            direction = "NW";

        return direction;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == locationPermissionRequestCode) {
            // Only the first result, the fine permission, decides. On a grant the flag is saved,
            // so requestLocationPermission skips the dialog next time as long as the system grant
            // still holds.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission has been granted by the user
                PreferenceHelper.putBooleanPref(this, "permission_granted", true);
                directionText.setText(getResources().getString(ResourceIds.permissionGranted));
                arrowView.setVisibility(View.INVISIBLE);
                arrowView.setVisibility(View.GONE);
                // The arrow is hidden first and shown again once a bearing has been computed from
                // the location.
                updateQiblaFromLocation();
            } else {
                // The permission has been denied by the user
                Toast.makeText(getApplicationContext(), getResources().getString(ResourceIds.permissionDenied), Toast.LENGTH_LONG).show();
                // Without permission the screen closes.
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu show; nothing is added to it here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked against null because the sensor is only created during the permission step in
        // onCreate.
        if (compassSensor != null) {
            compassSensor.start(QiblaDirectionActivity.this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (compassSensor != null) {
            compassSensor.stop();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (compassSensor != null) {
            compassSensor.start(QiblaDirectionActivity.this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (compassSensor != null) {
            compassSensor.stop();
        }

        // The helper is released and cleared on stop; updateQiblaFromLocation builds a new one
        // when it next runs.
        if (locationHelper != null) {
            locationHelper.release();
            locationHelper = null;
        }
    }

}
