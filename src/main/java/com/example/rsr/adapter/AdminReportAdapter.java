/*
 * Shows each employee's monthly attendance as a two-line row: the employee's name on top and the
 * present and absent counts below.
 */
package com.example.rsr.adapter;

import android.content.Context;

import com.example.rsr.model.AttendanceSummary;

import java.util.ArrayList;

/**
 * Each employee with the month's days present and absent.
 */
public class AdminReportAdapter extends TwoLineAdapter<AttendanceSummary> {

	public AdminReportAdapter(Context context, ArrayList<AttendanceSummary> items) {
		super(context, items);
	}

	@Override
	String firstLine(AttendanceSummary item) {
		return item.getEmpName();
	}

	@Override
	String secondLine(AttendanceSummary item) {
		// The counts are shown as stored strings: present "20" and absent "2" give "P: 20  A: 2".
		// A null value shows as "null".
		return "P: " + item.getPresent() + "  A: " + item.getAbsent();
	}
}
