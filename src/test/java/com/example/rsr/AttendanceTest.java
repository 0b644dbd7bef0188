/*
 * Tests attendance from the employee profile: an on-time or late sign-in, a sign-out inside or
 * outside hours, the month log and exit confirmation. Each test logs in through ServerTest, then
 * moves the clock with clockAt just before the action whose time the app checks. The toast text is
 * the observable result.
 */
package com.example.rsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.bbg.rsr.R;

import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends ServerTest {

	/**
	 * Confirms the sign-out dialog and returns the toast. Outside hours a reason dialog appears
	 * instead of a toast, so callers use this only when they expect a toast.
	 */
	static String signOut(ProfileActivity profile) {
		return toastAfter(() -> {
			profile.findViewById(R.id.signout).performClick();
			press(AlertDialog.BUTTON_POSITIVE);
		});
	}

	@Test
	public void signInOnTimeIsSentAtOnceAndDated() {
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		// 09:30 is the last minute that still counts as on time, since 09:31 below asks for a
		// reason.
		clockAt(9, 30);
		assertEquals("Signed in successfully", toastAfter(profile.findViewById(R.id.signin)::performClick));
		// A freshly built screen must show today's date, which proves the sign-in was stored and
		// not only toasted.
		profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		assertEquals(LocalDate.now().toString(), LoginTest.text(profile, R.id.date));
	}

	@Test
	public void lateSignInAsksTheReason() {
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		clockAt(9, 31);
		profile.findViewById(R.id.signin).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Pressing the button with an empty reason is refused, and the same dialog stays usable
		// for the second try.
		assertEquals("Please enter the reason", toastAfter(dialog.findViewById(R.id.buttonReasonLate)::performClick));
		((EditText) dialog.findViewById(R.id.textReasonforLate)).setText("Bus was late");
		assertEquals("Signed in successfully", toastAfter(dialog.findViewById(R.id.buttonReasonLate)::performClick));
	}

	@Test
	public void signOutAsksTheReasonOutsideHours() {
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		clockAt(9, 0);
		toastAfter(profile.findViewById(R.id.signin)::performClick);
		// 19:31 is past the late limit, so confirming opens the going-late reason dialog, which
		// this test only checks for and never fills in.
		clockAt(19, 31);
		profile.findViewById(R.id.signout).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.textReasonforgoingLate));
		// 18:29 is before the end of hours, so the early-leave dialog asks for a reason, and here
		// it completes the sign-out.
		clockAt(18, 29);
		profile.findViewById(R.id.signout).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.textReasonforEarly)).setText("Doctor");
		assertEquals("Signed out successfully", toastAfter(dialog.findViewById(R.id.buttonReasonEarly)::performClick));
		clockAt(18, 30);
		// Once a sign-out is stored, a later time inside hours hits the one-sign-out-per-day rule.
		assertEquals("Already signed out today", signOut(profile));
	}

	@Test
	public void logImageOpensOwnMonth() {
		ProfileActivity profile = login("meena", "meena123", ProfileActivity.class);
		profile.findViewById(R.id.logimage).performClick();
		EmpreportActivity report = next(profile, EmpreportActivity.class);
		assertEquals("Meena Das", LoginTest.text(report, R.id.workingdays));
		assertEquals("Tester", LoginTest.text(report, R.id.leavedays));
		ListView rows = report.findViewById(R.id.listView1);
		// The current month shows one row per day so far, for example 14 rows on the 14th.
		await(() -> rows.getCount() == LocalDate.now().getDayOfMonth());
		// Picks a month index other than the current one: February in January, otherwise January.
		int month = LocalDate.now().getMonthValue() == 1 ? 2 : 1;
		((Spinner) report.findViewById(R.id.spinner)).setSelection(month);
		// A month already past has all its days, for example 31 for January when it is now March.
		// February picked during January lies ahead, so it expects 0 rows.
		int days = month < LocalDate.now().getMonthValue() ? YearMonth.of(LocalDate.now().getYear(), month).lengthOfMonth() : 0;
		await(() -> report.entries.size() == days && rows.getCount() == days);
	}

	@Test
	public void backAndExitAskToConfirm() {
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		profile.findViewById(R.id.exitpro).performClick();
		press(AlertDialog.BUTTON_NEGATIVE);
		// The negative button keeps the screen open, and only the back press followed by a
		// positive answer finishes it.
		assertTrue(!profile.isFinishing());
		profile.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(profile.isFinishing());
	}
}
