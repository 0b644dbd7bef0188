/*
 * Forwards a click on its view to the admin dashboard's back handling, as if Back were pressed.
 */
package com.example.rsr;

import android.view.View;

class AdminBackListener implements View.OnClickListener {

	final AdminDashboard dashboard;

	AdminBackListener(AdminDashboard dashboard) {
		this.dashboard = dashboard;
	}
	@Override
	public void onClick(View view) {
		dashboard.onBackPressed();
	}

}
