/*
 * Sends a click to ProfileActivity.onBackPressed, so this button behaves exactly as the back key
 * does.
 */
package com.example.rsr;

import android.view.View;

/**
 * Forwards a click to the screen's back handling, which asks before leaving.
 */
class ExitClickListener implements View.OnClickListener {

	final ProfileActivity activity;

	ExitClickListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
