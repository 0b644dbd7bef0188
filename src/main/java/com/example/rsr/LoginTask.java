/*
 * A ProgressRequest tied to an AdminDashboard for signing in. The constructor forwards context,
 * URL, parameters and message upward and keeps the dashboard for the result.
 */
package com.example.rsr;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.Map;

/**
 * Hands the sign-in response to AdminDashboard.handleResponse.
 */
class LoginTask extends ProgressRequest {

	final AdminDashboard activity;

	LoginTask(AdminDashboard activity, Context context, String url, Map<String, String> params, String message) {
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
		// It shares handleResponse with LogoutTask, so the dashboard reads the response string
		// itself to tell the two apart.
		activity.handleResponse(response);
	}
}
