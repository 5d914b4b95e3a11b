/*
 * Shows live GPS speed on a gauge and in text, and speaks a warning when speed passes a limit the
 * user sets. onCreate asks for location permission, then checkLocationSettings asks Play services
 * whether settings allow high-accuracy location, and on success startLocationUpdates registers a
 * listener on the platform GPS provider. Each fix writes currentSpeed, in the selected unit, and
 * drives the limit colours and the speech alert through maxSpeed and alertSpeed. While the trip is
 * started, a one-second CountDownTimer reads currentSpeed to build elapsed time, top speed,
 * average speed, distance and the chart, until stop or reset.
 */
package com.fenratro.apps.timezones.core.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fenratro.apps.timezones.services.SpeechService;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import base.BaseActivity;
import app.common.PreferenceHelper;
import helpers.ActivityHelper;
import app.resources.R;
import app.resources.ViewIds;
import app.ui.binding.ActivitySpeedoMeterBinding;

public class SpeedoMeterActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Speed limit in whatever unit is selected. It is loaded from the "MAX_SPEED" preference
     * (default 80) and compared directly with currentSpeed, so changing the unit keeps the number
     * and does not convert it.
     */
    int maxSpeed;
    /**
     * Moving threshold for the speech alert. It equals maxSpeed while at or under the limit and
     * steps up or down by 2 while over it, so the warning repeats only as speed keeps climbing.
     */
    int alertSpeed;
    private LocationRequest locationRequest;
    private LocationManager locationManager;
    private LocationListener locationListener;
    private SettingsClient locationClient;
    private LocationSettingsRequest locationSettingsRequest;
    private Intent speechIntent;
    private CountDownTimer timer;
    private LineChart chart;
    private YAxis leftAxis;
    private ActivitySpeedoMeterBinding binding;
    private final String speedUnitKmh = "km/h";
    private final String speedUnitMiles = "miles/h";
    private String unit = speedUnitKmh;
    /**
     * Must match the check in onRequestPermissionsResult, which ignores other request codes.
     */
    private final int permissionRequestCode = 11;
    /**
     * Elapsed trip time, advanced only by the timer's onTick with manual rollover at 60.
     */
    int hours = 0, minutes = 0, seconds = 0;
    /**
     * Highest speed seen while isRunning; fixes arriving while stopped do not raise it.
     */
    float topSpeed = 0;
    /**
     * Latest fix speed, in km/h or miles/h depending on isKmUnit. The listener writes it and each
     * timer tick reads it.
     */
    float currentSpeed = 0;

    /**
     * Sum of currentSpeed once per tick, in speed-seconds. Example: 100 ticks at 36 km/h give
     * 3600, which the text updaters turn into an average of 36 and a distance of 1.0 km.
     */
    float distance = 0;

    boolean isPaused = false;
    boolean isRunning = false;
    private boolean isKmUnit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is only printed, so the activity stays open with whatever was
        // built before the failure.
        try {

            super.onCreate(savedInstanceState);
            binding = ActivitySpeedoMeterBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Keeps the display on while this screen is visible, for use as a dashboard meter.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // A single intent is reused for every alert start and is stopped in onDestroy.
            speechIntent = new Intent(this, SpeechService.class)
                    .putExtra("SPEECH", "slow down!");

            // Starts the chain permission → settings check → startLocationUpdates. When permission
            // is missing, the chain resumes in onRequestPermissionsResult.
            checkLocationPermission();
            setupViews();


            ActivityHelper.setup(this);
            ActivityHelper.setTitle(this, getString(R.string.app_name));
        }
        catch (Exception exx)
        {
            exx.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering the listener stops GPS fixes that would otherwise keep writing to the
        // views of a destroyed activity.
        if ((locationManager != null) && (locationListener != null)) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
        // The trip timer would keep ticking and touching the binding after destroy if it were not
        // cancelled.
        if (timer != null) {
            timer.cancel();
        }
        if (speechIntent != null) {
            stopService(speechIntent);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty grantResults (an interrupted request) counts as a denial and closes the
            // screen.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                checkLocationSettings();
            } else {
                Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();


    }

    /**
     * Builds the single speed series that addChartPoint keeps at dataset index 0. Circles are off
     * and the value text size is 0, so only the line is visible.
     */
    private LineDataSet createLineDataSet()
    {
        LineDataSet dataSet = new LineDataSet(null, getString(R.string.speed));
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(ColorTemplate.e[1]);
        dataSet.setCircleColor(Color.WHITE);
        dataSet.setCircleRadius(0.4f);
        dataSet.setLineWidth(1f);
        dataSet.setDrawCircles(false);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(0f);
        dataSet.setDrawValues(true);
        return dataSet;
    }

    private void checkLocationPermission()
    {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    permissionRequestCode);
        } else {
            checkLocationSettings();
        }
    }

    /**
     * The x granularity of 1 matches one entry per timer tick. The left axis starts at 0 and
     * carries the limit line at alertSpeed, which setupViews sets equal to maxSpeed before calling
     * this. leftAxis is kept so onClick can replace the limit line later.
     */
    private void configureAxes()
    {
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setGridLineWidth(1f);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setGridLineWidth(1f);

        // Only the left scale is shown, because the dataset depends on the left axis.
        chart.getAxisRight().setEnabled(false);

        //limit line
        LimitLine ll = new LimitLine(alertSpeed, getString(R.string.max_speed_limit));
        ll.setLineWidth(1f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(8f);
        ll.setTextColor(Color.WHITE);

        // Clears any earlier limit line so the axis carries just one.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(ll);
        leftAxis.setDrawLimitLinesBehindData(true);
    }

    private void configureChart()
    {
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    private void initChartData() {
        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
    }

    private void configureLegend() {
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
    }

    /**
     * Configures the gauge, restores the saved unit and limit, and builds the chart. alertSpeed
     * must be set before configureAxes, because the limit line takes its value.
     */
    private void setupViews()
    {
        binding.txtSatellites.setText(getString(R.string.gps) + ": 0");
        binding.speedMeter.setUnfinishedStrokeColor(getResources().getColor(R.color.grey0));
        binding.speedMeter.setTextSize(30);
        // A 240-degree arc with max 240 gauges 0 to 240 in the current unit. The listener feeds it
        // the speed truncated to an int.
        binding.speedMeter.setArcAngle(240);
        binding.speedMeter.setStrokeWidth(25);
        binding.speedMeter.setSuffixText("");
        binding.speedMeter.setMax(240);
        binding.speedMeter.setProgress(0);

        binding.btnSetLimit.setOnClickListener(this);
        binding.btnStart.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);

        // Spinner position 0 means km/h and position 1 means miles/h, stored as the boolean
        // "IS_KM_UNIT".
        isKmUnit = PreferenceHelper.getBooleanPref(this, "IS_KM_UNIT", true);
        if (isKmUnit)
        {
            unit = speedUnitKmh;
            binding.spinnerUnit.setSelection(0);
        } else
        {
            unit = speedUnitMiles;
            binding.spinnerUnit.setSelection(1);
        }


        binding.spinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
            {
                // Only the label, the unit text and the preference change here. currentSpeed
                // switches unit on the next fix, and maxSpeed keeps its number.
                if (position == 0) {
                    isKmUnit = true;
                    unit = speedUnitKmh;

                    binding.txtSpeedLimit.setText(getString(R.string.max_speed_limit) + ": " + maxSpeed + " " + unit);
                    ((TextView) findViewById(ViewIds.speed_unit)).setText(unit);
                    PreferenceHelper.putBooleanPref(SpeedoMeterActivity.this, "IS_KM_UNIT", isKmUnit);
                } else
                {
                    isKmUnit = false;
                    unit = speedUnitMiles;

                    binding.txtSpeedLimit.setText(getString(R.string.max_speed_limit) + ": " + maxSpeed + " " + unit);
                    ((TextView)findViewById(ViewIds.speed_unit)).setText(unit);
                    PreferenceHelper.putBooleanPref(SpeedoMeterActivity.this, "IS_KM_UNIT", isKmUnit);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        // The limit text is shown with the unit already chosen above.
        maxSpeed = PreferenceHelper.getIntPref(SpeedoMeterActivity.this, "MAX_SPEED", 80);
        if (isKmUnit) {
            binding.txtSpeedLimit.setText(getString(R.string.max_speed_limit) + ": " + maxSpeed + " " + unit);
            ((TextView)findViewById(ViewIds.speed_unit)).setText(unit);
        }
        else
        {
            binding.txtSpeedLimit.setText(getString(R.string.max_speed_limit) + ": " + maxSpeed + " " + unit);
            ((TextView)findViewById(ViewIds.speed_unit)).setText(unit);
        }

        // Starts the speech threshold at the limit itself.
        alertSpeed = maxSpeed;

        // Chart setup runs after alertSpeed is known, since configureAxes draws the limit line
        // from it.
        chart = findViewById(ViewIds.line_chart);
        configureChart();
        configureAxes();
        initChartData();
        configureLegend();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code passed to startResolutionForResult. Accepting reruns the
        // settings check, cancelling closes the screen, and other result codes are ignored.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                checkLocationSettings();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(SpeedoMeterActivity.this,
                        getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * Rebuilds the settings request on each call. This runs from onCreate, after permission is
     * granted, after a resolution, and from onProviderDisabled, so it can start location updates
     * several times.
     */
    private void checkLocationSettings() {
        prepareLocationSettings();
        locationClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        startLocationUpdates();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A resolvable failure opens the system dialog and returns through
                        // onActivityResult. A failure that cannot be changed gets this activity's
                        // own dialog. Any other status code does nothing.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(SpeedoMeterActivity.this, 100);
                                } catch (IntentSender.SendIntentException ignored) {
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                showLocationSettingsDialog();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }


    /**
     * The dialog cannot be dismissed without a choice. Both buttons finish this activity: yes
     * opens the system location settings first, and no shows a toast.
     */
    private void showLocationSettingsDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(SpeedoMeterActivity.this);
        builder.setMessage(getString(R.string.gps_dialog_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                        finish();
                    }
                });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(SpeedoMeterActivity.this,
                                getString(R.string.location_settings_exception), Toast.LENGTH_LONG).show();
                        dialogInterface.cancel();
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    private void startLocationUpdates() {
        //Get manager instance
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The progress indicator stays until the first fix hides it. With GPS off, the dialog is
        // shown, but the listener below is still registered.
        boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGpsProviderEnabled) {
            showGpsProgress();
        } else {
            showLocationSettingsDialog();
        }

        // A listener from an earlier run of the settings check is removed before its replacement.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        //Create location listener
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                try {
                    // Runs on every fix, so the indicator hides as soon as any location arrives.
                    hideGpsProgress();

                    location.getLatitude();
                    Bundle bundle = location.getExtras();

                    // The "satellites" extra depends on the provider. A fix without extras leaves
                    // the satellite count as it was.
                    if (bundle != null) {
                        // The satellite count comes from the provider's extras. If the key is
                        // absent, concatenation shows the text "null".
                        binding.txtSatellites.setText(getString(R.string.gps) + ": " + bundle.get("satellites"));
                    }
                    // Altitude is truncated to whole metres.
                    binding.txtAltitude.setText(getString(R.string.height) + ": " + (int) location.getAltitude() + " m");


                    // Resolves an address on every fix and shows only its first line. A literal
                    // "null" line is shown as blank, and an empty result leaves the previous
                    // address in place.
                    Geocoder gcd = new Geocoder(getApplicationContext(), Locale.getDefault());
                    List<Address> addresses;
                    String returnAddressString = null;
                    try {
                        addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && addresses.size() > 0) {
                            returnAddressString = addresses.get(0).getAddressLine(0); //showing only first line address;
                            if (returnAddressString != null && !returnAddressString.equals("null")) {
                                binding.txtAddress.setText(returnAddressString);
                            } else {
                                binding.txtAddress.setText("");
                            }
                        }
                    } catch (IOException io) {
                        binding.txtAddress.setText("");
                        io.printStackTrace();
                    }

                    try {
                        // Converts metres per second to km/h (×3600/1000). Example: 10 m/s gives
                        // 36 km/h, and dividing by 1.609 gives about 22.4 miles/h.
                        currentSpeed = (location.getSpeed() * 3600 / 1000);//km/h
                        if (!isKmUnit)
                        {
                            currentSpeed /= 1.609f;
                        }

                        //Max speed
                        if ((currentSpeed > topSpeed) && (isRunning)) {
                            topSpeed = currentSpeed;
                        }

                        //Max speed limit
                        if (currentSpeed > maxSpeed)
                        {
                            binding.txtSpeed.setTextColor(Color.parseColor("#CF0A07"));
                            ((TextView) findViewById(ViewIds.speed_unit)).setTextColor(Color.parseColor("#CF0A07"));
                            if (currentSpeed > alertSpeed)
                            {
                                alertSpeed += 2;
                                startService(speechIntent);
                            }
                            else if (currentSpeed < alertSpeed-1 ){
                                alertSpeed -= 2;
                            }
                        } else {
                            alertSpeed = maxSpeed;
                            binding.txtSpeed.setTextColor(Color.WHITE);
                            ((TextView)findViewById(ViewIds.speed_unit)).setTextColor(Color.WHITE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // If the speed step fails, the gauge and text show 0 rather than a stale
                        // value.
                        currentSpeed = 0;
                    }

                    // Text and gauge both show the speed truncated toward zero.
                    binding.txtSpeed.setText((int) currentSpeed + "");
                    binding.speedMeter.setProgress((int) currentSpeed);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onStatusChanged(String provider, int i, Bundle bundle) {
                // Only OUT_OF_SERVICE produces feedback. Other provider states are ignored.
                switch (i) {
                    case LocationProvider.OUT_OF_SERVICE:
                        Toast.makeText(SpeedoMeterActivity.this,
                                getString(R.string.service_status_out_of_service), Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onProviderEnabled(String s) {
                //empty implementation
            }

            @Override
            public void onProviderDisabled(String s) {
                // Resets the satellite count and reruns the settings check, which may re-enter
                // startLocationUpdates and replace this listener.
                binding.txtSatellites.setText(getString(R.string.gps) + ": 0");
                Toast.makeText(SpeedoMeterActivity.this,
                        getString(R.string.gps_not_turned_on), Toast.LENGTH_LONG).show();
                checkLocationSettings();
            }
        };
        // Minimum time 0 and minimum distance 0 ask for every GPS fix the provider produces.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
    }

    public void showGpsProgress()
    {
        binding.gpsProgress.setVisibility(View.VISIBLE);
    }

    public void hideGpsProgress()
    {
        binding.gpsProgress.setVisibility(View.GONE);
    }

    /**
     * Builds the high-accuracy request (400 ms interval, 100 ms fastest) used only so that
     * checkLocationSettings can ask whether device settings allow it.
     */
    private void prepareLocationSettings() {
        locationClient = LocationServices.getSettingsClient(this);
        locationRequest = new LocationRequest();
        locationRequest.setInterval(400);
        locationRequest.setFastestInterval(100);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == ViewIds.btn_set_limit)
        {
           // validateNotEmpty returns true for blank input, so the limit is applied only when the
           // field has text. parseInt then needs that text to be a plain integer.
           if (!validateNotEmpty(binding.editSpeedLimit))
            {
                maxSpeed = Integer.parseInt(binding.editSpeedLimit.getText().toString());
                alertSpeed = maxSpeed;
                PreferenceHelper.putIntPref(this, "MAX_SPEED", maxSpeed);

                binding.txtSpeedLimit.setText(getString(R.string.max_speed_limit) + ": " + maxSpeed + " " + unit);
                Toast.makeText(this, getString(R.string.speed_limit_set) + " " + maxSpeed +
                        " " + unit + " " + getString(R.string.warn_start_speed), Toast.LENGTH_SHORT).show();

                // Replaces the chart's limit line with the new value, as configureAxes does at
                // startup.
                LimitLine ll = new LimitLine(alertSpeed, getString(R.string.max_speed_limit));
                ll.setLineWidth(1f);
                ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                ll.setTextSize(8f);
                ll.setTextColor(Color.WHITE);

                leftAxis.removeAllLimitLines();
                leftAxis.addLimitLine(ll);

                binding.editSpeedLimit.setText("");
                hideKeyboard(view, this);
            }
        }
        else if (id == ViewIds.btn_start) {
            // Start and Stop share one button. Stopping cancels the timer but keeps the counters,
            // so a later start continues the same trip with a new timer.
            if (!isRunning) {
                isRunning = true;
                binding.btnStart.setText(getString(R.string.stop));
                // A duration of 1,000,000,000 ms (about 11.6 days) with 1000 ms ticks turns the
                // countdown into a repeating one-second tick. onFinish is effectively never
                // reached in normal use.
                timer = new CountDownTimer(1000000000, 1000) {
                    public void onTick(long millisUntilFinished)
                    {
                        seconds++;
                        if (seconds >= 60) {
                            seconds = 0;
                            minutes++;

                            if (minutes >= 60) {

                                minutes = 0;
                                hours++;
                            }
                        }

                        updateTopSpeedText();

                        // One tick per second, so adding the speed accumulates distance in
                        // speed-seconds, which the updaters then convert.
                        distance += currentSpeed;
                        updateAverageSpeedText();
                        updateDistanceText();
                        updateTimeText();
                        refreshChart();
                    }

                    public void onFinish() {

                    }
                }.start();
            } else {
                isRunning = false;
                binding.btnStart.setText(getString(R.string.start));
                timer.cancel();
            }
        } else if (id == ViewIds.btn_reset) {
            resetTrip();
        }
    }

    private void refreshChart() {
        addChartPoint();
    }

    /**
     * Each point's x is the series' current entry count, giving 0, 1, 2 and so on, one per tick.
     * If no dataset exists at index 0, one is created first. The view shows at most 300 points
     * (five minutes) and scrolls to the newest.
     */
    private void addChartPoint() {
        LineData data = chart.getData();
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createLineDataSet();
                data.addDataSet(set);
            }
            data.addEntry(new Entry(set.getEntryCount(), currentSpeed), 0);
            data.notifyDataChanged();

            chart.notifyDataSetChanged();
            chart.setVisibleXRangeMaximum(300);
            chart.moveViewToX(data.getEntryCount());
        }
    }

    private void updateAverageSpeedText() {
        if (distance > 0) {
            // distance > 0 only after at least one tick, and every tick leaves the elapsed seconds
            // at 1 or more, so the divisor is never zero here.
            float avgSpeed = distance / (hours * 3600 + minutes * 60 + seconds);
            binding.txtAverageSpeed.setText(" " + String.format("%.1f", avgSpeed) + " ");
        } else {
            binding.txtAverageSpeed.setText(" 0.0 ");
        }
    }

    private void updateDistanceText() {
        if (distance > 0) {
            // Dividing by the elapsed seconds and then multiplying by elapsed/3600 reduces to
            // distance/3600. Example: 3600 speed-seconds gives 1.0 km, or 1.0 mile in miles mode.
            float dis = distance / (hours * 3600 + minutes * 60 + seconds);
            dis = dis * ((hours * 3600 + minutes * 60 + seconds)/(float)3600);

            binding.txtDistance.setText(" " + String.format("%.1f", dis) + " ");
        } else {
            binding.txtDistance.setText(" 0.0 ");
        }
    }

    private void updateTimeText() {
        String timeStr = formatTime(hours, minutes, seconds);
        binding.txtTime.setText(" " + timeStr + " ");
    }

    private void updateTopSpeedText() {
        binding.txtTopSpeed.setText(" " + String.format("%.1f", topSpeed) + " ");
    }

    /**
     * Clears trip statistics, stops the timer and empties the chart. The limit, the unit and
     * currentSpeed stay as they were.
     */
    private void resetTrip()
    {
        binding.editSpeedLimit.setText("");
        topSpeed = 0;
        hours = 0;
        minutes = 0;
        seconds = 0;
        distance = 0;
        isRunning = false;

        binding.btnStart.setText(getString(R.string.start));

        if (timer != null)
        {
            timer.cancel();
        }
        updateTopSpeedText();
        updateAverageSpeedText();
        updateTimeText();
        updateDistanceText();


        if (chart != null) {
            chart.clearValues();
        }
    }

    public void hideKeyboard(View view, @NonNull Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns true for empty or whitespace-only text, marking the field with an error and focusing
     * it. Callers proceed only on false.
     */
    public boolean validateNotEmpty(@NonNull EditText editText)
    {
        if (TextUtils.isEmpty(editText.getText()) || TextUtils.getTrimmedLength(editText.getText()) == 0) {
            editText.setError(getString(R.string.validator_error_text));
            editText.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Pads each part to two digits. Example: 1 h 5 m 9 s gives "01:05:09", and hours of 100 or
     * more print in full.
     */
    private String formatTime(int h, int m, int s) {
        String timeStr = "";
        if (h < 10)
            timeStr = "0" + h;
        else
            timeStr = h + "";

        if (m < 10)
            timeStr += ":0" + m;
        else
            timeStr += ":" + m;

        if (s < 10)
            timeStr += ":0" + s;
        else
            timeStr += ":" + s;

        return timeStr;
    }
}
