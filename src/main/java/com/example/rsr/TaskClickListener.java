/*
 * Routes the task button by dashboard type. The admin goes to an employee list for giving out
 * tasks, while an employee goes to the task screen with the session's employee id. The dashboard
 * is finished either way.
 */
package com.example.rsr;

import android.content.Intent;
import android.view.View;

/**
 * The admin picks an employee to give tasks to; an employee opens the task tabs for the own id.
 */
class TaskClickListener implements View.OnClickListener {

	final BaseActivity dashboard;

	TaskClickListener(BaseActivity dashboard) {
		this.dashboard = dashboard;
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		if (dashboard instanceof AdminDashboard) {
			intent = new Intent(dashboard, EmpListforTask.class);
		} else {
			intent = new Intent(dashboard, TabsPagerAdapter.class);
			// The extra "eId" carries the employee id. Any non-admin dashboard must be a
			// ProfileActivity, or this cast throws.
			intent.putExtra("eId", ((ProfileActivity) dashboard).session.getEmpId());
		}
		dashboard.startActivity(intent);
		dashboard.finish();
	}
}
