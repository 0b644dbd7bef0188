/*
 * A ProgressRequest tied to one EmpDailyReport. The constructor forwards context, URL, parameters
 * and message upward and keeps the report screen for filling.
 */
package com.example.rsr;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Hands the daily report response to EmpDailyReport.populateReport.
 */
class DailyReportTask extends ProgressRequest {

	final EmpDailyReport activity;

	DailyReportTask(EmpDailyReport activity, Context context, String url, Map<String, String> params, String message) {
		super(context, url, params, message);
		this.activity = activity;
	}

	@Override
	protected void onErrorResponse(final VolleyError error) {
		// Failures are only printed, and the activity gets no callback.
		error.printStackTrace();
	}

	@Override
	protected void onResponse(final String response) {
		// The raw response is handed to populateReport, so the screen builds its rows from the
		// string itself.
		activity.populateReport(response);
	}
}
