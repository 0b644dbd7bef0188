package com.example.rsr;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import com.bbg.rsr.R;

/**
 * Activity hosting the AddTask, Task List and Day Report tabs for one employee.
 */
public class TabsPagerAdapter  extends android.support.v7.a.g implements android.support.v7.a.f{

	public static String employeeId,guid;
	SessionManager session;

	@Override
	public void c(android.support.v7.a.e tab, android.support.v4.a.as ft) {
	}
	@Override
	public void b(android.support.v7.a.e tab, android.support.v4.a.as ft) {
	}
	@Override
	public void a(android.support.v7.a.e tab, android.support.v4.a.as ft) {
		// The tab text picks the page, so these strings must match the ones set in onCreate.
		String tabName= tab.c().toString();
		if(tabName.equals("AddTask"))
			ft.a(R.id.tabcontent, new TabAddTask_Activity());
		if(tabName.equals("Task List")) 
			ft.a(R.id.tabcontent, new TabMyTask_Activity());
		if(tabName.equals("Day Report"))
			ft.a(R.id.tabcontent, new TabDayReport_Activity());
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fregments);
		session=new SessionManager(this);
		h().a(new ColorDrawable(Color.parseColor("#FFFFFF")));
		h().a("");
		// tab navigation mode
		h().a(2);
		h().b(true);
		// These are static fields, so the values from the latest intent stay visible to every
		// instance.
		employeeId = getIntent().getStringExtra("eId");
		guid = getIntent().getStringExtra("guID");
		android.support.v7.a.e tab = h().b().a("AddTask").a(this);
		android.support.v7.a.e tab2=h().b().a("Task List").a(this);
		h().a(tab);
		h().a(tab2);
		h().a(h().b().a("Day Report").a(this));

	}
	@Override
	public void onBackPressed() {
		// Back opens the dashboard that matches the user type and finishes this screen, then
		// super.onBackPressed still runs.
		if(session.getUserType().equals("1"))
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
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
