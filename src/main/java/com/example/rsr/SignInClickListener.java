/*
 * Records the sign-in instant on the activity both as a string and in milliseconds. It then either
 * opens the late reason dialog or sends at once with an empty reason.
 */
package com.example.rsr;

import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Takes the sign-in time. After 09:30 it asks for the reason for coming late first; otherwise it
 * sends the time with an empty reason.
 */
class SignInClickListener implements View.OnClickListener {

	final ProfileActivity activity;

	SignInClickListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Calendar now = Calendar.getInstance();
		// One Calendar reading feeds the string, the milliseconds and the late check, so all three
		// describe the same instant.
		activity.loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now.getTime());
		activity.timestamp = now.getTimeInMillis();
		Log.e("loginTime", activity.loginTime);
		// Converts the time to minutes since midnight and compares it with 570 (09:30). 09:30
		// gives 570 and is on time, while 09:31 gives 571 and is late. Seconds are ignored, so
		// 09:30:59 still counts as on time.
		int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		if (minutes > 9 * 60 + 30) {
			activity.showLateReasonDialog();
		} else {
			// The reason is cleared before sending, so a reason kept on the activity from an
			// earlier late sign-in is not sent again.
			activity.loginReason = "";
			activity.sendLoginTime();
		}
	}

}
