/*
 * Tests the admin's attendance reports. A shared setup records one employee day, then picks the
 * daily report or the monthly summary from the report chooser. The checks then wait for the lists,
 * which fill asynchronously. The monthly summary also leads into one employee's month.
 */
package com.example.rsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.Spinner;

import com.bbg.rsr.R;
import com.example.rsr.model.AttendanceSummary;
import com.example.rsr.model.DailyReport;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends ServerTest {

	/** Ravi signs in at 09:00 and out at 19:00 today; the admin then opens a report. */
	static AdminDashboard report(int choice) {
		// Ravi signs in at 09:00 and out at 19:00 on the moved clock, so each report has exactly
		// one full day to show.
		clockAt(9, 0);
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		toastAfter(profile.findViewById(R.id.signin)::performClick);
		clockAt(19, 0);
		AttendanceTest.signOut(profile);
		AdminDashboard dashboard = login("admin", "admin123", AdminDashboard.class);
		dashboard.findViewById(R.id.reportR).performClick();
		// Item 0 of the chooser is the daily report and item 1 is the monthly summary.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
		return dashboard;
	}

	static ListView awaitRows(android.app.Activity activity, int id, int rows) {
		ListView list = activity.findViewById(id);
		// The adapter is null until the reply arrives, so the wait checks it before counting rows.
		await(() -> list.getAdapter() != null && list.getCount() == rows);
		return list;
	}

	@Test
	public void dailyReportListsEveryEmployeeForThePickedDate() {
		AdminDashboard dashboard = report(0);
		// Accepts the date picker on today's date.
		press(AlertDialog.BUTTON_POSITIVE);
		EmpDailyReport daily = next(dashboard, EmpDailyReport.class);
		// Two rows, one for each seeded employee, and Ravi comes first.
		DailyReport ravi = (DailyReport) awaitRows(daily, R.id.listViewdailyreport, 2).getItemAtPosition(0);
		assertEquals("Ravi Kumar", ravi.getEmpName());
		assertTrue(ravi.getLoginTime().startsWith("09:00:"));
		assertTrue(ravi.getLogoutTime().startsWith("19:00:"));
		// The seconds on each clock change can differ, so ten hours may show as 09:59.
		assertTrue(ravi.getDuration(), ravi.getDuration().matches("10:00|09:59"));
		// Feeding a reply by hand appends its row after the existing two, so the new row sits at
		// index 2.
		daily.populateReport("{\"result\":\"success\",\"msg\":\"\",\"data\":[{\"emp_name\":\"Ravi Kumar\",\"login_time\":\"09:00\","
				+ "\"logout_time\":\"18:30\",\"leave_status\":\"\",\"time_diff\":\"9:30\",\"reason\":\"\"}]}");
		assertEquals("9:30", ((DailyReport) awaitRows(daily, R.id.listViewdailyreport, 3).getItemAtPosition(2)).getDuration());
		daily.onBackPressed();
		// Back from the daily report starts the dashboard again, rather than only finishing.
		next(daily, AdminDashboard.class);
	}

	@Test
	public void monthlySummaryListsEachEmployeeOncePerMonth() {
		AdminDashboard dashboard = report(1);
		AdminNamelist names = next(dashboard, AdminNamelist.class);
		ListView list = awaitRows(names, R.id.namelistView, 2);
		AttendanceSummary ravi = (AttendanceSummary) list.getItemAtPosition(0);
		// One day present today, so every earlier day of the month counts as absent: on the 14th,
		// 13.
		assertEquals("1", ravi.getPresent());
		assertEquals(String.valueOf(LocalDate.now().getDayOfMonth() - 1), ravi.getAbsent());
		// Picks another month, February in January and otherwise January, and waits for the static
		// selected month to change and the list to refill.
		int month = LocalDate.now().getMonthValue() == 1 ? 2 : 1;
		((Spinner) names.findViewById(R.id.spinnerMnt)).setSelection(month);
		await(() -> AdminNamelist.selectedMonth == month && names.employeeList.size() == 2);
		assertEquals("0", ((AttendanceSummary) list.getItemAtPosition(0)).getPresent());
		names.onBackPressed();
		next(names, AdminDashboard.class);
	}

	@Test
	public void employeeMonthOpensFromSummary() {
		AdminNamelist names = next(report(1), AdminNamelist.class);
		ListView list = awaitRows(names, R.id.namelistView, 2);
		// Position 1 is Meena, whose month opens with her name and designation.
		list.performItemClick(null, 1, 1);
		EmpreportActivity report = next(names, EmpreportActivity.class);
		assertEquals("Meena Das", LoginTest.text(report, R.id.workingdays));
		assertEquals("Tester", LoginTest.text(report, R.id.leavedays));
		// One row for each day of the current month so far.
		awaitRows(report, R.id.listView1, LocalDate.now().getDayOfMonth());
		report.onBackPressed();
		assertTrue(report.isFinishing());
		// Back here only finishes the report and starts nothing.
		assertEquals(null, shadowOf(report).getNextStartedActivity());
	}
}
