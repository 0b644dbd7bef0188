/*
 * Opens EmpreportActivity with flag "emp" and the session's employee id as eId, then finishes this
 * screen so it is not left on the back stack.
 */
package com.example.rsr;

import android.content.Intent;
import android.view.View;

/**
 * Opens the employee's own monthly report; its back opens this screen anew.
 */
class LogImageClickListener implements View.OnClickListener {

	final ProfileActivity activity;

	LogImageClickListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, EmpreportActivity.class);
		intent.putExtra("flag", "emp");
		intent.putExtra("eId", activity.session.getEmpId());
		activity.startActivity(intent);
		activity.finish();
	}

}
