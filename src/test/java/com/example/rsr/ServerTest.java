/*
 * Base for the server-backed tests. Class loading starts the stub API server once on port 8089,
 * each test reseeds it, and each test restores the default time zone afterwards. The static
 * helpers drive the app as a user would. Each action is followed by an await that keeps idling the
 * main looper until the asynchronous reply shows up, usually as a toast or a started activity.
 */
package com.example.rsr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bbg.rsr.R;

import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/**
 * Starts the replacement server once for the whole run, reseeds it before each test, and drives
 * the app as a user would: from the login screen, waiting for each answer.
 */
public abstract class ServerTest {

	static {
		ApiServer.start(8089);
	}

	/**
	 * Captured once at class load, before any test moves the clock, so restoreClock can always
	 * return to it.
	 */
	static final TimeZone ZONE = TimeZone.getDefault();

	@Before
	public void reseed() {
		ApiServer.reset();
	}

	@After
	public void restoreClock() {
		TimeZone.setDefault(ZONE);
	}

	/**
	 * Moves the local time of day, for the app and the server, by moving the default time zone.
	 * Days stay the same within a test for times from 09:00 to 20:00 (offsets within 18 hours).
	 * Set it just before the action whose time counts.
	 */
	static void clockAt(int hour, int minute) {
		// Waits out seconds 58 and 59, so the minute just set cannot roll over before the action
		// that reads it.
		while (System.currentTimeMillis() / 1000 % 60 >= 58)
			Thread.yield(); // the minute set stays for at least two seconds
		// The current UTC minute of the day, 0 to 1439.
		int utc = (int) (System.currentTimeMillis() / 60000 % 1440);
		// Example: at 14:00 UTC (840), asking for 09:30 (570) gives -270, which is GMT-04:30.
		// Before 02:00 UTC a day is taken off: at 01:00 UTC (60), 09:00 gives 540-60-1440 = -960,
		// which is GMT-16:00, and that keeps the offset within 18 hours.
		int offset = hour * 60 + minute - utc - (utc < 120 ? 1440 : 0);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
	}

	static void await(BooleanSupplier condition) {
		// Fails after 10 seconds. Each round sleeps 10 ms and then idles the main looper, so
		// posted replies and callbacks can run.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Presses a button of the dialog showing last. */
	static void press(int which) {
		android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		// Idling right away runs whatever the button posted before the caller's next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Does the action, waits for the toast it brings and gives its text. */
	static String toastAfter(Runnable action) {
		// Counts the toasts first, so that only a toast shown after the action ends the wait.
		int shown = ShadowToast.shownToastCount();
		action.run();
		await(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Gives the screen the activity has started, set up. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The intent itself is the failure message, so a wrong or missing screen shows what was
		// actually started.
		assertTrue(intent + "", intent != null && intent.getComponent().getClassName().equals(expected.getName()));
		// Builds the expected screen with the started intent, so it receives the same extras.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Logs in from the login screen and gives the screen it opens. */
	static <T extends Activity> T login(String user, String password, Class<T> expected) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.userid)).setText(user);
		((EditText) login.findViewById(R.id.password)).setText(password);
		// The toast marks the login reply, and only after it is the next screen started.
		toastAfter(login.findViewById(R.id.log)::performClick);
		return next(login, expected);
	}
}
