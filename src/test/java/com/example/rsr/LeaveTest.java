/*
 * Tests the leave flow end to end. An employee applies for or cancels a leave through dialogs, the
 * admin lists the request and sends a comment, and the employee reads that comment. A last test
 * sends fake push broadcasts to GcmMessageHandler and checks which list the notification opens.
 * The shared helpers chain one dialog into the next, always working on the latest dialog shown.
 */
package com.example.rsr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.bbg.rsr.R;
import com.example.rsr.model.Comment;
import com.example.rsr.model.Notification;
import com.example.rsr.utils.GcmMessageHandler;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends ServerTest {

	/** Opens the leave image's dialog and picks Apply (button applyLeave) or Cancel. */
	static Dialog leaveForm(ProfileActivity profile, int button) {
		// Tapping the leave image shows a chooser dialog. The chosen button then opens the form,
		// so the second getLatestDialog returns the form and not the chooser.
		profile.findViewById(R.id.leave).performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** Ravi applies for sick leave today with the reason given. */
	static String applyLeave(ProfileActivity profile, String reason) {
		Dialog form = leaveForm(profile, R.id.applyLeave);
		((RadioButton) form.findViewById(R.id.sick)).setChecked(true);
		// Accepting the date picker untouched picks today, which is why later checks compare the
		// stored date with LocalDate.now().
		form.findViewById(R.id.selectdateFrom).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		((EditText) form.findViewById(R.id.reason)).setText(reason);
		return toastAfter(form.findViewById(R.id.sendmail)::performClick);
	}

	@Test
	public void employeeAppliesForLeave() {
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		Dialog form = leaveForm(profile, R.id.applyLeave);
		// Validation runs in a fixed order: leave type first, then date. Only the first missing
		// field is reported.
		assertEquals("Please select the leave type", toastAfter(form.findViewById(R.id.sendmail)::performClick));
		((RadioButton) form.findViewById(R.id.casual)).setChecked(true);
		assertEquals("Please select the date", toastAfter(form.findViewById(R.id.sendmail)::performClick));
		assertEquals("Leave applied successfully", applyLeave(profile, "Fever"));
		// The same type, date and reason a second time is refused as a duplicate.
		assertEquals("Leave already applied for that date", applyLeave(profile, "Fever"));
	}

	@Test
	public void employeeCancelsLeave() {
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		// The cancel test needs an existing leave for today, or there would be nothing to cancel.
		applyLeave(profile, "Fever");
		Dialog form = leaveForm(profile, R.id.cancelLeave);
		// As with applying, the date must be picked before the cancel is sent.
		assertEquals("Please select the date", toastAfter(form.findViewById(R.id.buttonCancel)::performClick));
		form.findViewById(R.id.textCancelFrom).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Leave cancelled", toastAfter(form.findViewById(R.id.buttonCancel)::performClick));
	}

	@Test
	public void adminSeesLeavesAndComments() {
		applyLeave(login("ravi", "ravi123", ProfileActivity.class), "Fever");
		AdminDashboard dashboard = login("admin", "admin123", AdminDashboard.class);
		dashboard.findViewById(R.id.notifictnN).performClick();
		NotificationList leaves = next(dashboard, NotificationList.class);
		// Rows load asynchronously, so the test waits for exactly the one leave applied above.
		ListView list = ReportsTest.awaitRows(leaves, R.id.notificationList, 1);
		Notification leave = (Notification) list.getItemAtPosition(0);
		assertEquals("Ravi Kumar", leave.getEmpName());
		assertEquals(LocalDate.now().toString(), leave.getLeaveDate());
		assertEquals("Fever", leave.getLeaveReason());
		// Tapping a row opens a comment dialog, and confirming it empty is refused. The row is
		// tapped again because the refusal closes the dialog.
		list.performItemClick(null, 0, 0);
		assertEquals("Please enter a comment", toastAfter(() -> press(AlertDialog.BUTTON_POSITIVE)));
		list.performItemClick(null, 0, 0);
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Get well soon");
		assertEquals("Comment sent", toastAfter(() -> press(AlertDialog.BUTTON_POSITIVE)));

		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		shadowOf(profile).clickMenuItem(R.id.notifications);
		EmpNotificationList comments = next(profile, EmpNotificationList.class);
		Comment comment = (Comment) ReportsTest.awaitRows(comments, R.id.empNotificationList, 1).getItemAtPosition(0);
		assertEquals("Get well soon", comment.getComment());
		// The comment date carries more after the day, so only its first 10 characters, the
		// yyyy-MM-dd part, are compared.
		assertEquals(LocalDate.now().toString(), comment.getDate().substring(0, 10));
	}

	@Test
	public void pushesOpenTheMatchingList() {
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Both pushes start from this package-scoped intent, so the broadcast reaches only the
		// app's own receiver.
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName());
		context.sendBroadcast(new Intent(push).putExtra("leave_type", "Sick").putExtra("leave_date", "2026-12-20")
				.putExtra("leave_reason", "Fever").putExtra("status", "pending"));
		// Broadcasts are delivered on the main looper, so it is idled before the static fields are
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals("Fever", GcmMessageHandler.leaveReason);
		assertEquals("pending", GcmMessageHandler.status);
		// The leave push has "leave_date", so its notification opens NotificationList.
		assertEquals(NotificationList.class.getName(), shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent)
				.getSavedIntent().getComponent().getClassName());
		// This push has no leave extras, so leaveDate becomes null and the reused notification id
		// 1 now opens EmpNotificationList.
		context.sendBroadcast(new Intent(push).putExtra("message", "See me"));
		ShadowLooper.idleMainLooper();
		assertEquals("See me", GcmMessageHandler.message);
		assertEquals(EmpNotificationList.class.getName(), shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent)
				.getSavedIntent().getComponent().getClassName());
	}
}
