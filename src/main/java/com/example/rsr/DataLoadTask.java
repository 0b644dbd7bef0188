/*
 * Runs push registration off the main thread. doInBackground creates the GoogleCloudMessaging
 * client and registers, keeping both on the SplashActivity. onPostExecute runs back on the main
 * thread and saves the returned id in the session.
 */
package com.example.rsr;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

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
		activity.gcm = new GoogleCloudMessaging(activity.getApplicationContext());
		activity.regId = activity.gcm.register();
		// The same id is kept on the activity and also returned so onPostExecute receives it.
		return activity.regId;
	}

	@Override
	protected void onPostExecute(String regId) {
		activity.session.setRegId(regId);
	}
}
