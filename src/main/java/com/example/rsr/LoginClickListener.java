/*
 * Reads both fields on each click. If either is empty, a toast asks for both and no request is
 * made. Otherwise the raw values go to LoginActivity.requestLogin.
 */
package com.example.rsr;

import android.view.View;
import android.widget.Toast;

/**
 * Sends the login when both the user id and the password are given.
 */
class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String userId = activity.userIdField.getText().toString();
		String password = activity.passwordField.getText().toString();
		// Values are not trimmed, so a password made only of spaces counts as given.
		if (userId.isEmpty() || password.isEmpty())
			Toast.makeText(activity, "Please enter user id and password", Toast.LENGTH_LONG).show();
		else
			activity.requestLogin(userId, password);
	}
}
