/*
 * Adds nothing to SignoutNoListener and only passes the activity on to it.
 */
package com.example.rsr;

/**
 * Closes the dialog and stays on the screen.
 */
class BackNoListener extends SignoutNoListener {

	BackNoListener(android.app.Activity activity) {
		super(activity);
	}
}
