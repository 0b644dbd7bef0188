/*
 * Passes a click on the leave date field straight to the activity's from-date picker. The picker
 * and the view it fills belong to ProfileActivity.
 */
package com.example.rsr;

import android.view.View;

/**
 * Opens the date picker for the leave date.
 */
class SelectFromDateListener implements View.OnClickListener {

	final ProfileActivity activity;

	SelectFromDateListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showFromDatePicker();
	}

}
