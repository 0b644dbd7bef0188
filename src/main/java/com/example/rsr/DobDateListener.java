/*
 * Writes the picked date into UpdateProfile_Activity.dobEdit with zero padding, so month index 1
 * and day 9 read as 02 and 09.
 */
package com.example.rsr;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Fills the date of birth field with the picked date as yyyy-MM-dd. monthOfYear is 0-based.
 */
class DobDateListener implements DatePickerDialog.OnDateSetListener {

	final UpdateProfile_Activity activity;

	DobDateListener(UpdateProfile_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The date is kept only as the field's text, and no separate value is stored on the
		// activity.
		activity.dobEdit.setText(String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}

}
