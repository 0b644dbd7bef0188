package com.example.rsr;

import android.os.AsyncTask;

import com.b.a.a.c.b;

/**
 * Registers for pushes during the splash and stores the registration id in the session.
 */
class DataLoadTask extends AsyncTask<Void, Void, String> {

	final SplashActivity activity;

	DataLoadTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		activity.helper = new b(activity.getApplicationContext());
		activity.label = activity.helper.a();
		return activity.label;
	}

	@Override
	protected void onPostExecute(String label) {
		activity.session.setRegId(label);
	}
}
