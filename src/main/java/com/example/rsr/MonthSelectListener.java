/*
 * On each month selection it empties employeeList and stores the spinner position as
 * AdminNamelist's static selectedMonth. It then rebuilds selectedDate from selectedYear and that
 * month with day 01, and fetches the names again.
 */
package com.example.rsr;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Lists the chosen month, clearing the previous month's rows first.
 */
class MonthSelectListener implements AdapterView.OnItemSelectedListener {

	final AdminNamelist activity;
	private final Spinner monthSpinner;

	MonthSelectListener(AdminNamelist activity, Spinner monthSpinner) {
		this.activity = activity;
		this.monthSpinner = monthSpinner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.employeeList.clear();
		AdminNamelist.selectedMonth = monthSpinner.getSelectedItemPosition();
		// The static date is rebuilt before fetchNameList, so the fetch sees the newly chosen
		// month.
		AdminNamelist.selectedDate = AdminNamelist.selectedYear + "-" + AdminNamelist.selectedMonth + "-" + "01";
		activity.fetchNameList();
	}

	/**
	 * Having nothing selected leaves the list and the date as they were.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
