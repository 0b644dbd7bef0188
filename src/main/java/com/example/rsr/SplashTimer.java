/*
 * Counts down for the given span, then opens the login screen and finishes the splash screen so
 * that back does not return to it. The individual ticks do nothing.
 */
package com.example.rsr;

import android.content.Intent;
import android.os.CountDownTimer;

/**
 * Opens the login screen when the splash time is over.
 */
class SplashTimer extends CountDownTimer {

	final SplashActivity activity;

	SplashTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}
}
