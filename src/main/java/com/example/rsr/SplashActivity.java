/*
 * Shows the splash screen: it starts a background data load, runs a fade and a slide animation on
 * the layout and logo, and starts a timer. The timer is cancelled if the activity is destroyed
 * before it runs out.
 */
package com.example.rsr;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bbg.rsr.R;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class SplashActivity extends Activity {
	SessionManager session;
	String regId;
	GoogleCloudMessaging gcm;

	/**
	 * Each animation is reset, and any running one is cleared from its view, so it plays from the
	 * start.
	 */
	private void startAnimations() {
		Animation anim = AnimationUtils.loadAnimation(this, R.drawable.alpha);
		anim.reset();
		LinearLayout l = (LinearLayout) findViewById(R.id.lin_lay);
		l.clearAnimation();
		l.startAnimation(anim);

		anim = AnimationUtils.loadAnimation(this, R.drawable.translate);
		anim.reset();
		ImageView iv = (ImageView) findViewById(R.id.logo);
		iv.clearAnimation();
		iv.startAnimation(anim);
	}

	CountDownTimer splashTimer;

	private void createTimer() {
		splashTimer = new SplashTimer(this, 3000, 500);
	}

	public void loadData() {
		new DataLoadTask(this).execute(null, null, null);
	}
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		loadData();
		startAnimations();
		createTimer();
		splashTimer.start(); //Start the Timer
		// Created last, so code earlier in onCreate sees session still null.
		session=new SessionManager(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		// A splash closed before its time is up opens nothing.
		splashTimer.cancel();
		super.onDestroy();
	}
}
