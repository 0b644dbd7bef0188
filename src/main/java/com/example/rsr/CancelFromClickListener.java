/*
 * Routes a click on its view to ProfileActivity.showCancelDatePicker and adds no logic of its own.
 */
package com.example.rsr;

import android.view.View;

/**
 * Opens the date picker for the leave to cancel.
 */
class CancelFromClickListener implements View.OnClickListener {

	final ProfileActivity activity;

	CancelFromClickListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showCancelDatePicker();
	}

}
