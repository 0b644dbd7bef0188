/*
 * Turns a tap on an employee row into opening the tab screen for that employee, recording the
 * choice in static fields and in the session first, then closing the list.
 */
package com.example.rsr;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.example.rsr.model.Employee;

class EmpItemClickListener implements AdapterView.OnItemClickListener {

	final EmpListforTask activity;

	EmpItemClickListener(EmpListforTask activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes activity.employeeList directly, so the adapter's rows must
		// follow that list's order.
		EmpListforTask.lastSelected = ((Employee) activity.employeeList.get(position)).getEmpId();
		EmpListforTask.employeeGuid = ((Employee) activity.employeeList.get(position)).getGuid();
		// Kept in the session because the add-task and task-list fragments read the selected id
		// when the signed-in user's type is "1".
		activity.session.setSelectedEmployeeId(EmpListforTask.lastSelected);
		Log.e("idEmpT",EmpListforTask.lastSelected+ EmpListforTask.employeeGuid);
		String name=((Employee) activity.employeeList.get(position)).getName();
		String designation=((Employee) activity.employeeList.get(position)).getDesignation();
		Intent intent = new Intent(activity, TabsPagerAdapter.class);
		intent.putExtra("eId",EmpListforTask.lastSelected);
		intent.putExtra("guID",EmpListforTask.employeeGuid);
		intent.putExtra("strName", name);
		intent.putExtra("strDesignation", designation);
		activity.startActivity(intent);
		// Finishing takes the list off the back stack; the tab screen's own back handling decides
		// which screen comes next.
		activity.finish();
	}

}
