/*
 * Sends a form POST as soon as a subclass is built and blocks the screen with a dialog that can't
 * be cancelled. Each request gets its own Volley queue. Either listener stops that queue,
 * dismisses the dialog and then calls the subclass hook, so the dialog is always gone before
 * onResponse or onErrorResponse runs. Because the request is queued inside this constructor,
 * subclass fields are assigned after sending and may be used only from the hooks.
 */
package com.example.rsr;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the params as a form at once, with a progress dialog showing the message until the answer
 * comes. The answer goes to onResponse, a failure to onErrorResponse.
 */
abstract class ProgressRequest {

	ProgressRequest(Context context, String url, Map<String, String> params, String message) {
		final ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
		// The form is copied before sending, with null values turned into "". For example,
		// {"email": null} is posted as an empty email instead of reaching Volley's encoder as
		// null.
		final Map<String, String> form = new HashMap<String, String>();
		for (Map.Entry<String, String> entry : params.entrySet())
			form.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
		// Each request gets a fresh queue, and the listeners below stop it, so each queue serves
		// exactly one request.
		final RequestQueue queue = Volley.newRequestQueue(context);
		queue.add(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				queue.stop();
				dialog.dismiss();
				ProgressRequest.this.onResponse(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				queue.stop();
				dialog.dismiss();
				ProgressRequest.this.onErrorResponse(error);
			}
		}) {
			// Volley reads the form through getParams when it builds the body, which happens after
			// the constructor has finished filling form.
			@Override
			protected Map<String, String> getParams() {
				return form;
			}
		});
	}

	protected abstract void onErrorResponse(VolleyError error);

	protected abstract void onResponse(String response);
}
