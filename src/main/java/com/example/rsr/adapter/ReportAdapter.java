/*
 * Shows each day of an employee's month as a two-line row: the date and status on top, and the
 * sign-in time, sign-out time and leave status below.
 */
package com.example.rsr.adapter;

import android.content.Context;

import com.example.rsr.model.Report;

import java.util.ArrayList;

/**
 * Each day of the month with its times, status and leave.
 */
public class ReportAdapter extends TwoLineAdapter<Report> {

	public ReportAdapter(Context context, ArrayList<Report> items) {
		super(context, items);
	}

	@Override
	String firstLine(Report item) {
		return item.getDate() + "  " + item.getStatus();
	}

	@Override
	String secondLine(Report item) {
		// Example: In 09:05, Out 18:35 and leave status "No" give "In: 09:05  Out: 18:35  No".
		return "In: " + item.getLoginTime() + "  Out: " + item.getLogoutTime() + "  " + item.getLeaveStatus();
	}
}
