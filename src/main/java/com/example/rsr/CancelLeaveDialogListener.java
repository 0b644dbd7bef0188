/*
 * Guards the cancel-leave dialog's button. With no cancelDate set it shows a toast and keeps the
 * dialog open, and otherwise it dismisses the dialog and calls cancelLeave.
 */
package com.example.rsr;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * Sends the leave cancellation once a date is picked, and closes the dialog.
 */
class CancelLeaveDialogListener implements View.OnClickListener {

	final ProfileActivity activity;
	final Dialog dialog;

	CancelLeaveDialogListener(ProfileActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Both null (never picked) and empty count as no date.
		if (activity.cancelDate == null || activity.cancelDate.isEmpty()) {
			Toast.makeText(activity, "Please select the date", Toast.LENGTH_LONG).show();
			return;
		}
		// The dialog is closed before the request starts, so it is already gone while the request
		// runs.
		dialog.dismiss();
		activity.cancelLeave();
	}

}
