/*
 * Writes the picked date into UpdateProfile_Activity.joiningDateEdit with zero padding, so month
 * index 0 and day 7 read as 01 and 07.
 */
package com.example.rsr;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Fills the joining date field with the picked date as yyyy-MM-dd. monthOfYear is 0-based.
 */
class JoiningDateListener implements DatePickerDialog.OnDateSetListener {

	final UpdateProfile_Activity activity;

	JoiningDateListener(UpdateProfile_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.joiningDateEdit.setText(String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}

}
