/*
 * Maps a tapped row to the AttendanceSummary at the same index of employeeList. It opens
 * EmpreportActivity with that employee's id, name and designation and the flag "admin".
 */
package com.example.rsr;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.rsr.model.AttendanceSummary;

/**
 * Opens the month's report of the employee tapped.
 */
class NamelistItemClickListener implements AdapterView.OnItemClickListener {

	final AdminNamelist activity;

	NamelistItemClickListener(AdminNamelist activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast depends on employeeList holding AttendanceSummary objects in the same order as
		// the rows shown.
		AttendanceSummary item = (AttendanceSummary) activity.employeeList.get(position);
		Intent intent = new Intent(activity, EmpreportActivity.class);
		intent.putExtra("eId", item.getEmpId());
		intent.putExtra("strName", item.getEmpName());
		intent.putExtra("strDesignation", item.getDesignation());
		intent.putExtra("flag", "admin");
		// Unlike the employee path in LogImageClickListener, this screen is not finished, so back
		// returns to the list.
		activity.startActivity(intent);
	}
}
