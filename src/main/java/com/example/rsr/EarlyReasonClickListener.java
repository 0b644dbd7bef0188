/*
 * Handles the send button of the early sign-out dialog. An empty reason gets a toast and the
 * dialog stays open. A given reason is stored in both earlyReason and logoutReason, then the
 * dialog closes and sendLogoutTime runs.
 */
package com.example.rsr;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * Takes the reason for leaving early from the dialog, closes it and sends the sign-out time.
 */
class EarlyReasonClickListener implements View.OnClickListener {

	final ProfileActivity activity;
	final Dialog dialog;

	EarlyReasonClickListener(ProfileActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		String reason = activity.earlyReasonField.getText().toString();
		// The text is not trimmed, so a reason made only of spaces passes this check.
		if (reason.isEmpty()) {
			Toast.makeText(activity, "Please enter the reason", Toast.LENGTH_LONG).show();
			return;
		}
		activity.earlyReason = reason;
		activity.logoutReason = reason;
		dialog.dismiss();
		activity.sendLogoutTime();
	}

}
