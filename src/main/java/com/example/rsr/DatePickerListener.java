/*
 * Turns the date the admin picks into a yyyy-MM-dd report date in the session, then opens
 * EmpDailyReport and finishes the dashboard. The date travels only through the session, because
 * the intent carries no extras.
 */
package com.example.rsr;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;

/**
 * Keeps the picked date as the report date and opens that day's report.
 */
class DatePickerListener implements DatePickerDialog.OnDateSetListener {

	final AdminDashboard dashboard;

	DatePickerListener(AdminDashboard dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Picker months count from 0, so the +1 makes month index 11 come out as 12, and padding
		// makes day 3 come out as 03.
		dashboard.session.setReportDate(String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
		dashboard.startActivity(new Intent(dashboard, EmpDailyReport.class));
		dashboard.finish();
	}
}
