/*
 * Stamps the admin's sign-in with the current local time as "yyyy-MM-dd HH:mm:ss", stores it on
 * the dashboard and submits it. The admin has no late check and no reason step.
 */
package com.example.rsr;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Signs the admin in at the current time.
 */
class SigninClickListener implements View.OnClickListener {

	final AdminDashboard dashboard;

	SigninClickListener(AdminDashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(View view) {
		dashboard.loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		dashboard.submitLogin();
	}
}
