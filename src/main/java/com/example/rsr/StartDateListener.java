/*
 * Turns the date picked in the picker into a Calendar and writes it, formatted by the page's own
 * dateFormat, into the task's start date view.
 */
package com.example.rsr;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Fills the task's start date with the date picked.
 */
class StartDateListener implements DatePickerDialog.OnDateSetListener {

	final TabAddTask_Activity page;

	StartDateListener(TabAddTask_Activity page) {
		this.page = page;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar date = Calendar.getInstance();
		// DatePicker's month is zero-based, like Calendar's, so it is passed on unchanged. The
		// time of day stays at the current time, and the page's format decides whether that time
		// is shown.
		date.set(year, monthOfYear, dayOfMonth);
		page.startDateView.setText(page.dateFormat.format(date.getTime()));
	}
}
