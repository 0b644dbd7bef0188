/*
 * Stores the picked date on ProfileActivity as cancelDate and also shows it in cancelFromView.
 * CancelLeaveDialogListener checks that same field before any cancellation is sent.
 */
package com.example.rsr;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Keeps the picked date of the leave to cancel as yyyy-MM-dd and shows it. monthOfYear is 0-based.
 */
class CancelDateSetListener implements DatePickerDialog.OnDateSetListener {

	final ProfileActivity activity;

	CancelDateSetListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Zero padding and +1 turn month index 0 and day 5 into 01 and 05.
		activity.cancelDate = String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
		activity.cancelFromView.setText(activity.cancelDate);
	}

}
