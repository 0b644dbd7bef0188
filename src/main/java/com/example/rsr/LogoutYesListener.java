/*
 * Clears the login status in the session before opening LoginActivity, then finishes the dashboard
 * so back cannot reach it.
 */
package com.example.rsr;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Clears the login status and returns to the login screen.
 */
class LogoutYesListener implements DialogInterface.OnClickListener {

	final AdminDashboard dashboard;

	LogoutYesListener(AdminDashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The status is cleared first, so the session already shows no login when the login screen
		// starts.
		dashboard.session.setLoginStatus("");
		dashboard.startActivity(new Intent(dashboard, LoginActivity.class));
		dashboard.finish();
	}
}
