/*
 * Handles the send button of the late sign-in dialog. An empty reason keeps the dialog open with a
 * toast. A given reason is stored in both lateReason and loginReason, then the dialog closes and
 * sendLoginTime runs.
 */
package com.example.rsr;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * Takes the reason for coming late from the dialog, closes it and sends the sign-in time.
 */
class LateReasonClickListener implements View.OnClickListener {

	final ProfileActivity activity;
	final Dialog dialog;

	LateReasonClickListener(ProfileActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		String reason = activity.lateReasonField.getText().toString();
		// No trimming is done, so whitespace alone counts as a reason.
		if (reason.isEmpty()) {
			Toast.makeText(activity, "Please enter the reason", Toast.LENGTH_LONG).show();
			return;
		}
		activity.lateReason = reason;
		activity.loginReason = reason;
		dialog.dismiss();
		activity.sendLoginTime();
	}

}
