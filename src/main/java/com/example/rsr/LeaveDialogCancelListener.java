/*
 * Closes the leave choice dialog before calling showCancelLeaveDialog, so only the cancellation
 * form remains on screen.
 */
package com.example.rsr;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the leave choice dialog and opens the leave cancellation form.
 */
class LeaveDialogCancelListener implements View.OnClickListener {

	final ProfileActivity activity;
	final Dialog dialog;

	LeaveDialogCancelListener(ProfileActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.showCancelLeaveDialog();
	}

}
