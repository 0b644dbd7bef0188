/*
 * Formats the picked day with the page's own dateFormat rather than a fixed pattern, so the end
 * date text follows whatever format the page uses.
 */
package com.example.rsr;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Fills the task's end date with the date picked.
 */
class EndDateListener implements DatePickerDialog.OnDateSetListener {

	final TabAddTask_Activity page;

	EndDateListener(TabAddTask_Activity page) {
		this.page = page;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar date = Calendar.getInstance();
		// Calendar.set takes the 0-based month exactly as the picker gives it, so no +1 is needed.
		// The hour and minute keep the current time of day.
		date.set(year, monthOfYear, dayOfMonth);
		page.endDateView.setText(page.dateFormat.format(date.getTime()));
	}
}
