/*
 * Shows each employee's day as a two-line row: the name on top and five values joined into a
 * single line below.
 */
package com.example.rsr.adapter;

import android.content.Context;

import com.example.rsr.model.DailyReport;

import java.util.ArrayList;

/**
 * Each employee's sign-in, sign-out, duration, leave and reason on the day.
 */
public class DailyReportAdapter extends TwoLineAdapter<DailyReport> {

	public DailyReportAdapter(Context context, ArrayList<DailyReport> items) {
		super(context, items);
	}

	@Override
	String firstLine(DailyReport item) {
		return item.getEmpName();
	}

	@Override
	String secondLine(DailyReport item) {
		// With values 09:10, 18:40, 9h30, Present and an empty reason, the line reads "In: 09:10
		// Out: 18:40  9h30  Present  ". Null values show as "null".
		return "In: " + item.getLoginTime() + "  Out: " + item.getLogoutTime() + "  " + item.getDuration() + "  " + item.getLeaveStatus() + "  " + item.getReason();
	}
}
