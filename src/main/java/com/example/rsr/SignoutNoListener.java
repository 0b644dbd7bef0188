/*
 * Answers "no" to the sign-out question by only dismissing the dialog, which leaves the user
 * signed in on the same screen.
 */
package com.example.rsr;

import android.content.DialogInterface;

/**
 * Closes the dialog and stays on the screen.
 */
class SignoutNoListener implements DialogInterface.OnClickListener {

	final android.app.Activity activity;

	SignoutNoListener(android.app.Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
