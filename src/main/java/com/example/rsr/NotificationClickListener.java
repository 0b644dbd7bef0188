/*
 * Opens NotificationList and finishes the dashboard, so back from the list does not land on this
 * dashboard.
 */
package com.example.rsr;

import android.content.Intent;
import android.view.View;

/**
 * Opens the pending leave notifications.
 */
class NotificationClickListener implements View.OnClickListener {

	final AdminDashboard dashboard;

	NotificationClickListener(AdminDashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(View view) {
		dashboard.startActivity(new Intent(dashboard, NotificationList.class));
		dashboard.finish();
	}
}
