/*
 * Two constructors set up one of two forms, and whichever activity field is non-null picks the
 * path on click. Each path checks its fields in a fixed order and shows a toast for the first
 * problem only. It sends only when every check passes.
 */
package com.example.rsr;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

/**
 * Submit of two forms: the leave application of ProfileActivity and the password change of
 * Changepassword. Each checks its fields, shows what is missing, and else sends the form.
 */
class SubmitClickListener implements View.OnClickListener {

	final ProfileActivity profileActivity;
	final Changepassword passwordActivity;
	final EditText reason;
	final Button button;
	final Dialog dialog;

	/**
	 * Leave form: passwordActivity stays null, which sends clicks down the leave path.
	 */
	SubmitClickListener(ProfileActivity activity, EditText reason, Button button, Dialog dialog) {
		this.profileActivity = activity;
		this.passwordActivity = null;
		this.reason = reason;
		this.button = button;
		this.dialog = dialog;
	}

	/**
	 * Password form: reason, button and dialog are null here, which is fine because only the leave
	 * path reads them.
	 */
	SubmitClickListener(Changepassword activity) {
		this.profileActivity = null;
		this.passwordActivity = activity;
		this.reason = null;
		this.button = null;
		this.dialog = null;
	}

	@Override
	public void onClick(View view) {
		if (profileActivity != null)
			submitLeave(profileActivity);
		else
			submitPassword(passwordActivity);
	}

	// leave_id is the checked button's place in the group: Casual "1", Sick "2", Half day "3".
	private void submitLeave(ProfileActivity activity) {
		RadioGroup group = activity.leaveRadioGroup;
		// When no button is checked, getCheckedRadioButtonId returns -1 and findViewById gives
		// null, which leads to the "select the leave type" toast.
		RadioButton checked = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
		String date = activity.fromDateView.getText().toString();
		String text = reason.getText().toString();
		if (checked == null) {
			Toast.makeText(activity, "Please select the leave type", Toast.LENGTH_LONG).show();
		} else if (date.isEmpty()) {
			Toast.makeText(activity, "Please select the date", Toast.LENGTH_LONG).show();
		} else if (text.isEmpty()) {
			Toast.makeText(activity, "Please enter the reason", Toast.LENGTH_LONG).show();
		} else {
			// indexOfChild counts every child of the group. With three radio buttons and nothing
			// else in the group, the second one gives "2".
			activity.leaveId = String.valueOf(group.indexOfChild(checked) + 1);
			activity.leaveType = checked.getText().toString();
			activity.leaveDate = date;
			activity.leaveReason = text;
			Log.e("leave", activity.leaveId + activity.leaveType + date);
			// The dialog closes before applyLeave runs, so the leave request's own progress dialog
			// is not stacked on top of it.
			dialog.dismiss();
			activity.applyLeave();
		}
	}

	private void submitPassword(Changepassword activity) {
		String oldPassword = activity.oldPasswordInput.getText().toString();
		String newPassword = activity.newPasswordInput.getText().toString();
		String confirmPassword = activity.confirmPasswordInput.getText().toString();
		// The empty check comes first, so three blank fields show "fill all" rather than a
		// mismatch. Matching new and confirm values pass even when they equal the old password.
		if (oldPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
			Toast.makeText(activity, "Please fill all the fields", Toast.LENGTH_LONG).show();
		} else if (!newPassword.equals(confirmPassword)) {
			Toast.makeText(activity, "Passwords do not match", Toast.LENGTH_LONG).show();
		} else {
			// Both passwords go into the session before submitPasswordChange is called.
			activity.session.setOldPassword(oldPassword);
			activity.session.setNewPassword(newPassword);
			activity.submitPasswordChange();
		}
	}

}
