/*
 * Runs when sign-out is confirmed and reads the clock once. The admin signs out straight away. An
 * employee's sign-out time is then sorted into early, late or on time, and only the on-time case
 * sends immediately.
 */
package com.example.rsr;

import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Signs out at the current time. On the employee screen, leaving before 18:30 or after 19:30 first
 * asks the reason.
 */
class SignoutYesListener implements DialogInterface.OnClickListener {

	final BaseActivity dashboard;

	SignoutYesListener(BaseActivity dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Calendar now = Calendar.getInstance();
		String logoutTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now.getTime());
		// The admin path returns before any timestamp or reason is set.
		if (dashboard instanceof AdminDashboard) {
			((AdminDashboard) dashboard).logoutTime = logoutTime;
			((AdminDashboard) dashboard).submitLogout();
			return;
		}
		// Any dashboard that is not an AdminDashboard must be a ProfileActivity, or this cast
		// throws ClassCastException.
		ProfileActivity activity = (ProfileActivity) dashboard;
		activity.logoutTime = logoutTime;
		activity.timestamp = now.getTimeInMillis();
		// Minutes since midnight: 1110 is 18:30 and 1170 is 19:30. 18:29 gives 1109 (early), 19:31
		// gives 1171 (late), and anything from 18:30 through 19:30:59 sends with an empty reason.
		int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
		if (minutes < 18 * 60 + 30) {
			activity.showEarlyReasonDialog();
		} else if (minutes > 19 * 60 + 30) {
			activity.showGoingLateReasonDialog();
		} else {
			activity.logoutReason = "";
			activity.sendLogoutTime();
		}
	}
}
