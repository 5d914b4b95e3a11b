/*
 * Converts a date and time picked on this screen from one chosen zone to another and shows the
 * result on a card. onCreate seeds referenceCalendar and the picked hour and minute from the
 * current moment. It then routes each click through onClick to the date, time and zone pickers,
 * swap and share. Each picker callback stores its value in a field and calls updateConversion.
 * updateConversion does nothing until both zones are set; then it rebuilds the from-zone wall
 * time, carries that instant into the to-zone calendar and fills the result labels.
 */
package com.fenratro.apps.timezones.core;

import config.AppResources;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import app.common.AppUtils;
import app.common.DialogHelper;

import app.resources.ResourceIds;
import app.resources.ViewIds;

import helpers.ActivityHelper;

import app.ui.binding.CardDetailBinding;

import com.fenratro.apps.timezones.model.TimeZoneModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import base.BaseActivity;

/**
 * Converts a chosen date and time from one time zone to another.
 */
public class ZoneConverterActivity extends BaseActivity implements
		View.OnClickListener {

	private TimeZoneModel fromZone;
	private TimeZoneModel toZone;

	private Dialog pickerDialog;

	/**
	 * Holds only the picked year, month and day for updateConversion. It is null until
	 * getCurrentDate runs in onCreate, and setDate and updateConversion read it.
	 */
	private Calendar referenceCalendar;
	private boolean is24Hour = false;

	private CardDetailBinding binding;

	private String timeFormatPattern = "hh:mm aa";
	/**
	 * Stay at 1 only until getCurrentTime overwrites them with the current hour and minute. That
	 * way a conversion made before any time is picked uses the present time.
	 */
	private int pickedHour = 1;
	private int pickedMinute = 1;

	private String getCurrentDate() {
		String format = "dd-MMM-yyyy";
		try {
			// Besides giving the text for the date field, this seeds referenceCalendar, so a
			// conversion can run before the user picks a date.
			referenceCalendar = Calendar.getInstance();
			Date currentLocalTime = referenceCalendar.getTime();
			DateFormat dateFormat = new SimpleDateFormat(format);
			return dateFormat.format(currentLocalTime);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private String getCurrentTime() {
		String format = "hh:mm aa";
		try {
			Calendar current = Calendar.getInstance();
			pickedHour = current.get(Calendar.HOUR_OF_DAY);
			pickedMinute = current.get(Calendar.MINUTE);
			Date currentLocalTime = current.getTime();
			// is24Hour must already be set, as onCreate does, or the 12-hour pattern is used.
			DateFormat dateFormat = is24Hour ? new SimpleDateFormat("HH:mm")
					: new SimpleDateFormat(format);
			return dateFormat.format(currentLocalTime);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	private String getTimeDifferenceText() {
		SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		String sDate1 = "";
		String sDate2 = "";

		// Each zone's current time is printed as wall-clock text in its own zone. Both strings are
		// then parsed with the format now set to the to-zone, so the difference is between the two
		// wall clocks. Example: from at 10:00 and to at 13:30 gives mSec of minus 3.5 hours.
		format.setTimeZone(TimeZone.getTimeZone(fromZone.getTimeZoneId()));
		Calendar time1 = fromZone.getCalendar();
		sDate1 = format.format(time1.getTime());

		format.setTimeZone(TimeZone.getTimeZone(toZone.getTimeZoneId()));
		Calendar time2 = toZone.getCalendar();
		sDate2 = format.format(time2.getTime());

		Date date1 = null;
		Date date2 = null;

		try {
			date1 = format.parse("" + sDate1);
			date2 = format.parse("" + sDate2);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		long mSec = date1.getTime() - date2.getTime();
		double min = mSec / (60.0 * 1000);
		double hours = min / 60;

		String text = "";
		// A negative difference means the to-zone clock reads later. For example, minus 3.5
		// becomes "3.5 h ahead of". Zero or more becomes "behind", so equal clocks give "0 h
		// behind".
		if (hours < 0) {
			hours *= -1;
			String hoursText = String.format("%.1f", hours);
			// Drops a trailing ".0" so whole hours read as integers, for example "3.0" becomes "3"
			// and "10.0" becomes "10".
			if (hoursText.contains(".0")) {
				hoursText = hoursText.substring(0, hoursText.indexOf(".0"));
			}
			text = "" + hoursText + " h ahead of";

		} else {
			String hoursText = String.format("%.1f", hours);
			if (hoursText.contains(".0")) {
				hoursText = hoursText.substring(0, hoursText.indexOf(".0"));
			}
			text = "" + hoursText + " h behind";
		}

		return text;
	}

	
	private void setFromZone(TimeZoneModel zone) {
		fromZone = zone;
		binding.label3.setText(zone.getCity()+ ", "+zone.getCountry());		
		updateConversion();
		// Closes the zone picker whose dialog showFromZonePicker stored in pickerDialog.
		pickerDialog.dismiss();

	}

	private void setToZone(TimeZoneModel zone) {
		toZone = zone;	
		binding.label4.setText(zone.getCity() + ", "+zone.getCountry());		
		updateConversion();
		pickerDialog.dismiss();

	}
	private void setDate(TextView dateText, DatePicker view,  int year, int monthOfYear,
			int dayOfMonth){
		// Only these three fields of referenceCalendar feed the conversion. The separate picked
		// calendar below is used just to format the date shown in dateText.
		referenceCalendar.set(Calendar.YEAR, year);
		referenceCalendar.set(Calendar.MONTH, monthOfYear);
		referenceCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		
		Calendar picked = Calendar.getInstance();
		picked.set(year, monthOfYear, dayOfMonth);
		Date pickedDate = picked.getTime();
		DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String localTime = dateFormat.format(pickedDate); 
		dateText.setText(localTime);
		updateConversion();
	}
	
	/**
	 * calendar is the picker's own calendar. Only pickedHour and pickedMinute feed the conversion.
	 */
	private void setTime(Calendar calendar, TextView timeText, TimePicker view, int hourOfDay,
			int minute){
		pickedHour = hourOfDay;
		pickedMinute = minute;
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		
		DateFormat timeFormat = is24Hour?new SimpleDateFormat(
				"HH:mm") : new SimpleDateFormat(
				"hh:mm aa");
		timeText.setText(timeFormat.format(calendar.getTime()));
		updateConversion();
	}
	
	private void swap() {
		// Does nothing until both zones are chosen. Otherwise the labels are swapped and the
		// result is computed again in the other direction.
		if (fromZone != null && toZone != null) {
			TimeZoneModel oldFrom = fromZone;
			fromZone = toZone;
			toZone = oldFrom;

			binding.label3.setText(fromZone.getCity()+ ", "+fromZone.getCountry());		

			binding.label4.setText(toZone.getCity()+ ", "+toZone.getCountry());		

			updateConversion();

		}

	}

	
	private void shareAsText() {
		String packageName = getPackageName();
		// The message reuses the text already shown in the time, date and result labels, so it
		// matches what is on screen. It ends with a store address built from this app's package
		// name.
		ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder
				.from(this)
				.setText(
						"When it's "
								+ binding.timeText.getText()
										.toString()
								+ "  "
								+ binding.dateText.getText()
										.toString()
								+ " in "
								+ fromZone.getCity()
								+ ", "
								+fromZone.getCountry()
								+ "\n\nIt will be "
								+ binding.label5.getText()
										.toString()
								+ "  "
								+ binding.label7.getText()
										.toString()
								+ " in "
								+ toZone.getCity()
								+ ", " + toZone.getCountry() + "\n\n"
								+ getString(ResourceIds.appLinkLabel)
								+ ":\nhttps://play.google.com/store/apps/details?id="
								+ packageName).setType("text/plain");

		builder.setChooserTitle(getString(ResourceIds.shareChooserTitle)).startChooser();
	}

	
	private void updateConversion() {
		// Returning early keeps the card hidden until both zones exist.
		if (fromZone == null || toZone == null) {
			return;
		}
		try {
			binding.cardView.setVisibility(View.VISIBLE);
			Calendar fromTime = fromZone.getCalendar();

			// The from-zone calendar is set to the picked wall time in its own zone. Its instant
			// in milliseconds is then put into the to-zone calendar, which gives the same moment
			// as a wall time there.
			fromTime.set(Calendar.MINUTE, pickedMinute);
			fromTime.set(Calendar.HOUR_OF_DAY, pickedHour);

			fromTime.set(Calendar.YEAR, referenceCalendar.get(Calendar.YEAR));
			fromTime.set(Calendar.MONTH, referenceCalendar.get(Calendar.MONTH));
			fromTime.set(Calendar.DAY_OF_MONTH,
					referenceCalendar.get(Calendar.DAY_OF_MONTH));

			long ms = fromTime.getTimeInMillis();

			Calendar toTime = toZone.getCalendar();
			toTime.setTimeInMillis(ms);

			//set the outputs 
			CharSequence toTimeText = android.text.format.DateFormat.format(
					timeFormatPattern, toTime);
			DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
			// The date is formatted in the to-zone, so a conversion that crosses midnight shows
			// the next or previous day.
			dateFormat.setTimeZone(TimeZone.getTimeZone(toZone.getTimeZoneId()));
			String localTime = dateFormat.format(toTime.getTime());

			String[] days = new String[] { "Saturday", "Sunday", "Monday",
					"Tuesday", "Wednesday", "Thursday", "Friday" };
			// DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7. Taking it modulo 7 maps Saturday
			// 7 to index 0, Sunday 1 to index 1 and Friday 6 to index 6, which matches the order
			// of days.
			int dayOfWeek = toTime.get(Calendar.DAY_OF_WEEK) % 7;
			String dayOfTheWeek = days[dayOfWeek];

			String timeDiff = getTimeDifferenceText();
			
			binding.label5.setText(toTimeText);
			binding.label6.setText(dayOfTheWeek);
			binding.label7.setText(localTime);
			binding.label8.setText(timeDiff + " "+fromZone.getCity());
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this,
					getString(ResourceIds.conversionErrorMessage),
					Toast.LENGTH_SHORT).show();
		}

	}
	
	private void showFromZonePicker() {

		// The stored dialog is what setFromZone and setToZone dismiss after a zone is chosen.
		pickerDialog = DialogHelper.showTimeZonePicker(this,
				model -> setFromZone(model));

	}

	private void showToZonePicker() {
		
		pickerDialog = DialogHelper.showTimeZonePicker(this,
				model -> setToZone(model));

	}

	
	private void showDatePicker(final TextView dateText) {	
		Calendar calendar = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				setDate(dateText,view,year,monthOfYear,dayOfMonth);				
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dialog.setTitle(getString(ResourceIds.datePickerTitle));
		dialog.show();
	}
	
	
	private void showTimePicker(final TextView timeText) {	
		// The dialog always opens at the current hour and minute, not at the last picked time.
		// This calendar is passed on to setTime, which formats the picked time from it.
		final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
		TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				setTime(calendar, timeText,view,hourOfDay,minute);				
			}
		},hour, minute, is24Hour);
		dialog.setTitle(getString(ResourceIds.timePickerTitle));		
		dialog.show();
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Dispatches by view id. The date and time rows open pickers, rows three and four choose
		// the from and to zones, the back button swaps the zones and the icon shares the result.
		if (id == ViewIds.cardDetailLayout1) {
			showDatePicker(binding.dateText);
		} 
		else if (id == ViewIds.cardDetailLayout2) {
			showTimePicker(binding.timeText);
		} 
		
		else if (id == ViewIds.cardDetailLayout3) {
			showFromZonePicker();
		} else if (id == ViewIds.cardDetailLayout4) {
			showToZonePicker();
		} else if (id == ViewIds.cardDetailBtnBack) {
			swap();
		} else if (id == ViewIds.cardDetailIcon) {
			shareAsText();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		binding = CardDetailBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		try {
			// The 24-hour setting must be read before getCurrentTime and before any conversion,
			// because both choose their time pattern from it.
			is24Hour = AppUtils.is24HourFormat(this);
			if (is24Hour) {
				timeFormatPattern = "HH:mm";
			}

			// set the date and time to the default
			binding.dateText.setText(getCurrentDate());
			binding.timeText.setText(getCurrentTime());

			//set listeners
			binding.layout1.setOnClickListener(this);
			binding.layout2.setOnClickListener(this);

			binding.layout3.setOnClickListener(this);
			binding.layout4.setOnClickListener(this);

			binding.btnBack.setOnClickListener(this);

			binding.icon.setOnClickListener(this);
			
			// The result card stays hidden until updateConversion has both zones and shows it.
			binding.cardView.setVisibility(View.GONE);		
			
			ActivityHelper.setup(this);
			ActivityHelper.showBanner(this, getString(ResourceIds.bannerAdId),
					AppResources.bannerSize, "bottom");

		} catch (Exception e) {			
			e.printStackTrace();						
		}

	}

	/**
	 * Only delegates to the base class; this screen saves and restores no state here.
	 */
	@Override
	protected void onPause() {
		super.onPause();		
	}

	@Override
	protected void onResume() {
		super.onResume();		
	}
}
