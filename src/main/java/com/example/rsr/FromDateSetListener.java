/*
 * Writes only to fromDateView and, unlike CancelDateSetListener, keeps no field, so the date
 * exists only as the view's text.
 */
package com.example.rsr;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Shows the picked leave date as yyyy-MM-dd in the form. monthOfYear is 0-based.
 */
class FromDateSetListener implements DatePickerDialog.OnDateSetListener {

	final ProfileActivity activity;

	FromDateSetListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.fromDateView.setText(String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
	}

}
