package com.example.rsr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.bbg.rsr.R;
import com.example.rsr.model.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest extends ServerTest {

	static void selectTab(TabsPagerAdapter tabs, int index) {
		ActionBar bar = tabs.getActionBar();
		bar.selectTab(bar.getTabAt(index));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fills the AddTask page in the order a user does, checking each missing value's message. */
	static void addTask(TabsPagerAdapter tabs, String task) {
		EditText text = tabs.findViewById(R.id.editTextTask);
		assertEquals("Please Add the Task.", toastAfter(tabs.findViewById(R.id.button_task_submit)::performClick));
		text.setText(task);
		assertEquals("Please select starting date..", toastAfter(tabs.findViewById(R.id.button_task_submit)::performClick));
		tabs.findViewById(R.id.selectdateTaskFrom).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Please select ending date..", toastAfter(tabs.findViewById(R.id.button_task_submit)::performClick));
		tabs.findViewById(R.id.selectdateTaskEnd).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Task added", toastAfter(tabs.findViewById(R.id.button_task_submit)::performClick));
	}

	static void assertListed(TabsPagerAdapter tabs, String task) {
		selectTab(tabs, 1);
		Task listed = (Task) ReportsTest.awaitRows(tabs, R.id.listViewMyTask, 1).getItemAtPosition(0);
		assertEquals(task, listed.getTask());
	}

	@Test
	public void adminGivesEmployeeTask() {
		AdminDashboard dashboard = login("admin", "admin123", AdminDashboard.class);
		dashboard.findViewById(R.id.adminTaskimage).performClick();
		EmpListforTask employees = next(dashboard, EmpListforTask.class);
		ListView list = ReportsTest.awaitRows(employees, R.id.listViewEmpListT, 2);
		list.performItemClick(null, 1, 1);
		TabsPagerAdapter tabs = next(employees, TabsPagerAdapter.class);
		addTask(tabs, "Write the test plan");
		assertListed(tabs, "Write the test plan");
		tabs.onBackPressed();
		next(tabs, AdminDashboard.class);
	}

	@Test
	public void employeeTasksAreOwn() {
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		profile.findViewById(R.id.Taskimage).performClick();
		TabsPagerAdapter tabs = next(profile, TabsPagerAdapter.class);
		addTask(tabs, "Fix the login bug");
		assertListed(tabs, "Fix the login bug");
		tabs.onBackPressed();
		next(tabs, ProfileActivity.class);
	}

	@Test
	public void dayReportTabPostsTheDaysWork() {
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		profile.findViewById(R.id.Taskimage).performClick();
		TabsPagerAdapter tabs = next(profile, TabsPagerAdapter.class);
		selectTab(tabs, 2);
		assertEquals("Please Add the Task.", toastAfter(tabs.findViewById(R.id.buttonDayWork)::performClick));
		((EditText) tabs.findViewById(R.id.editTextDayreport)).setText("Reviewed two pull requests");
		assertEquals("Report submitted", toastAfter(tabs.findViewById(R.id.buttonDayWork)::performClick));
	}
}
