/*
 * Adds nothing to SignoutNoListener and only passes the activity to it.
 */
package com.example.rsr;

/**
 * Closes the dialog and stays on the screen.
 */
class LogoutNoListener extends SignoutNoListener {

	LogoutNoListener(android.app.Activity activity) {
		super(activity);
	}
}
