/*
 * Activity that shows three action-bar tabs and swaps one fragment per tab into a single
 * container. It copies the employee id and guid passed in by the list screen into static fields.
 * Back and the up arrow send the user to the admin dashboard or the profile screen, depending on
 * the session's user type.
 */
package com.example.rsr;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import com.bbg.rsr.R;

/**
 * Activity hosting the AddTask, Task List and Day Report tabs for one employee.
 */
public class TabsPagerAdapter  extends Activity implements ActionBar.TabListener{

	/**
	 * Static, so they outlive this activity and keep the values from the last time it opened.
	 */
	public static String employeeId,guid;
	SessionManager session;

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The tab text picks the fragment, so these strings must match the ones set in onCreate
		// exactly; each selection builds a new fragment, and any other text leaves the container
		// as it is.
		String tabName= tab.getText().toString();
		if(tabName.equals("AddTask"))
			ft.replace(R.id.tabcontent, new TabAddTask_Activity());
		if(tabName.equals("Task List")) 
			ft.replace(R.id.tabcontent, new TabMyTask_Activity());
		if(tabName.equals("Day Report"))
			ft.replace(R.id.tabcontent, new TabDayReport_Activity());
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fregments);
		session=new SessionManager(this);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
		getActionBar().setTitle("");
		// tab navigation mode
		getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The keys match those EmpItemClickListener puts; if the activity starts without them,
		// both fields become null.
		employeeId = getIntent().getStringExtra("eId");
		guid = getIntent().getStringExtra("guID");
		ActionBar.Tab tab = getActionBar().newTab().setText("AddTask").setTabListener(this);
		ActionBar.Tab tab2=getActionBar().newTab().setText("Task List").setTabListener(this);
		getActionBar().addTab(tab);
		getActionBar().addTab(tab2);
		getActionBar().addTab(getActionBar().newTab().setText("Day Report").setTabListener(this));

	}
	@Override
	public void onBackPressed() {
		// User type "1" goes to the admin dashboard and any other type to the profile screen; this
		// activity finishes before the default back handling runs.
		if(session.getEmpType().equals("1"))
		{
			startActivity(new Intent(this,AdminDashboard.class));
			finish();
		}else {
			startActivity(new Intent(this,ProfileActivity.class));
			finish();
		}
		super.onBackPressed();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The action-bar up arrow takes the same path as Back.
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
