/*
 * Lets the user pick two dates and shows their difference in a dialog. Both labels start at
 * today's date, and each side panel opens a date picker that rewrites its own label. The calculate
 * button passes the two label texts to AppUtils.getDateDifferenceText, so the labels themselves
 * hold the chosen dates.
 */
package com.fenratro.apps.timezones.core.calculations;

import app.common.AppUtils;

import config.AppResources;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.resources.ResourceIds;
import app.ui.binding.DialogBinding;
import app.resources.ViewIds;
import base.BaseActivity;
import helpers.ActivityHelper;

public class DateDifferenceActivity extends BaseActivity implements View.OnClickListener {
    
    private DialogBinding binding;
	
	/** Called when the activity is first created. */
        @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    binding = DialogBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            try
            { 
                // Both labels start as today, and both use the same "dd - MMM - yyyy" pattern as
                // the picker, so every label text has one format.
                binding.labelOne.setText(getTodayDate());
                binding.labelTwo.setText(getTodayDate());
                binding.leftPanel.setOnClickListener(this);
                binding.rightPanel.setOnClickListener(this);
                binding.actionButton.setOnClickListener(this);
                ActivityHelper.setup(this);
                String title = getString(ResourceIds.dateDifferenceTitle);
                ActivityHelper.setTitle(this, title);
                ActivityHelper.showBanner(
                    this, getString(ResourceIds.bannerAdId),
                    AppResources.bannerSize, "bottom"
                );
            }catch(Exception e){e.printStackTrace();}
	}

	@Override
        protected void onPause() {
            super.onPause();
        }

	@Override
        protected void onResume() {
            super.onResume();
        }
        
        /**
         * Returns an empty string if formatting fails, leaving the label blank.
         */
        private String getTodayDate() {
            try{
                Date now = Calendar.getInstance().getTime();
                // SimpleDateFormat uses the default locale, so the month abbreviation in the label
                // follows the device language.
                DateFormat df = new SimpleDateFormat("dd - MMM - yyyy");
                return df.format(now);
            }catch(Exception e){e.printStackTrace();}
            return "";
        }
	
	/**
	 * Builds a one-button dialog each time it is called; its message comes from the current label
	 * texts, not from stored dates.
	 */
	private void showResult() {		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(AppUtils.getDateDifferenceText(
		    this,
		    binding.labelOne.getText().toString(),
		    binding.labelTwo.getText().toString()
		))
		   .setTitle(ResourceIds.dateDifferenceDialogTitle);
		builder.setPositiveButton(ResourceIds.dismissButton, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		               dialog.dismiss();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * The picker always opens at today's date, not at the date already shown in the label.
	 */
	private void showDatePicker(final TextView textView) {
		Calendar calendar = Calendar.getInstance();
		DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Calendar cal = Calendar.getInstance();
                        // DatePicker reports months as 0 to 11, the same range that Calendar.set
                        // expects, so the month passes through unchanged; the time of day stays at
                        // the current time and is not shown.
                        cal.set(year, month, day);
                        DateFormat df = new SimpleDateFormat("dd - MMM - yyyy");
                        textView.setText(df.format(cal.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
		
		dpd.show();
	}

    /**
     * Unlike onCreate, this handler has no try/catch, so an exception from the picker or the
     * dialog is not caught here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ViewIds.leftPanel){
            showDatePicker(binding.labelOne);
        }else if(id == ViewIds.rightPanel){
            showDatePicker(binding.labelTwo);
        }else if(id == ViewIds.calculateButton){
            showResult();
        }
    }

}
