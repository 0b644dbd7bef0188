/*
 * A dialog button listener that finishes the activity it was given, whatever button index arrives.
 */
package com.example.rsr;

import android.content.DialogInterface;

/**
 * Leaves the dashboard.
 */
class BackYesListener implements DialogInterface.OnClickListener {

	final android.app.Activity activity;

	BackYesListener(android.app.Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
