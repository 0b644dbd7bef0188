/*
 * The dashboard's report button opens a two-item list, and the picked position chooses between the
 * date picker and the monthly name list. The monthly path also finishes the dashboard, so going
 * back from that list does not land here.
 */
package com.example.rsr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

/**
 * Offers the daily report, which asks for a date, and the monthly report.
 */
class ReportClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

	final AdminDashboard dashboard;

	ReportClickListener(AdminDashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(View view) {
		new AlertDialog.Builder(dashboard).setTitle("Reports")
				.setItems(new String[]{"Daily Report", "Monthly Report"}, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the list position. 0 is "Daily Report", and any other value (here only 1) opens
		// the monthly list.
		if (which == 0) {
			dashboard.showDatePicker();
		} else {
			dashboard.startActivity(new Intent(dashboard, AdminNamelist.class));
			dashboard.finish();
		}
	}
}
