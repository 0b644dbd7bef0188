/*
 * Shows each pending leave as a two-line row: the employee's name on top and the leave date and
 * reason, separated by two spaces, below.
 */
package com.example.rsr.adapter;

import android.content.Context;

import com.example.rsr.model.Notification;

import java.util.ArrayList;

/**
 * Each pending leave with the employee's name, its date and reason.
 */
public class NotificationAdapter extends TwoLineAdapter<Notification> {

	public NotificationAdapter(Context context, ArrayList<Notification> items) {
		super(context, items);
	}

	@Override
	String firstLine(Notification item) {
		return item.getEmpName();
	}

	@Override
	String secondLine(Notification item) {
		return item.getLeaveDate() + "  " + item.getLeaveReason();
	}
}
