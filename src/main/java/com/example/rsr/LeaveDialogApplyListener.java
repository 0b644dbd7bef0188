/*
 * Closes the leave choice dialog before calling showLeaveDialog, so the choice dialog is gone
 * before the application form opens.
 */
package com.example.rsr;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the leave choice dialog and opens the leave application form.
 */
class LeaveDialogApplyListener implements View.OnClickListener {

	final ProfileActivity activity;
	final Dialog dialog;

	LeaveDialogApplyListener(ProfileActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.showLeaveDialog();
	}

}
