package com.lanvonex.mobilebet.tianxiahui.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.ValueChangeListener;

import java.util.Calendar;

/**
 * Dialog that reports the picked date to the listener from setDateCallback, as a "yyyy-MM-dd"
 * string with zero-padded month and day.
 */
public class DatePickerFragment extends DialogFragment implements
		DatePickerDialog.OnDateSetListener {
	private Calendar calendar;
	private ValueChangeListener dateCallback;
	private int requestCode;

	public DatePickerFragment() {
		// The date is read once here, so the dialog opens on the date when the fragment was
		// constructed, not when it is shown.
		calendar = Calendar.getInstance();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the current date as the default date in the picker
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		// Create a new instance of DatePickerDialog and return it
		return new DatePickerDialog(getActivity(), this, year, month, day);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months run from 0 to 11, so a picked index of 2 is written as "03".
		month += 1;
		String monthS;
		String dayS;
		String yearS;
		yearS = String.valueOf(year);
		monthS = String.valueOf(month);
		dayS = String.valueOf(day);
		monthS = month <= 9 ? "0" + monthS : monthS;
		dayS = day <= 9 ? "0" + dayS : dayS;
		String result = yearS + '-' + monthS + '-' + dayS;
		// setDateCallback must run before a date is set, or dateCallback is null here. requestCode
		// is handed back so one listener can tell its pickers apart.
		dateCallback.onValueChanged(result, requestCode);
	}

	public void setDateCallback(ValueChangeListener callback, int requestCode) {
		this.dateCallback = callback;
		this.requestCode = requestCode;

	}
}
