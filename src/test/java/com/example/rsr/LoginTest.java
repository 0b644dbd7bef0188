/*
 * Tests login: the admin and employee screens filled from the login reply, a server refusal, local
 * checks that send nothing, and the forgotten-password email dialog. Every case starts from a
 * freshly built LoginActivity.
 */
package com.example.rsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.bbg.rsr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

	/**
	 * Reads a TextView's current text, and the other test classes share it for screen assertions.
	 */
	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void adminOpensDashboardWithProfile() {
		AdminDashboard dashboard = login("admin", "admin123", AdminDashboard.class);
		// These values come from the seeded admin profile that the login reply carries.
		assertEquals("Anita Rao", text(dashboard, R.id.nameText));
		assertEquals("Manager", text(dashboard, R.id.designationT));
		assertEquals("9000000001", text(dashboard, R.id.textPhn));
	}

	@Test
	public void employeeOpensProfile() {
		ProfileActivity profile = login("meena", "meena123", ProfileActivity.class);
		assertEquals("Meena Das", text(profile, R.id.name));
		assertEquals("Tester", text(profile, R.id.designation));
	}

	@Test
	public void wrongPasswordShowsServerMessageAndStays() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.userid)).setText("ravi");
		((EditText) login.findViewById(R.id.password)).setText("wrong");
		// The toast shows the server's own message, and no screen is started after a refusal.
		assertEquals("Invalid username or password", toastAfter(login.findViewById(R.id.log)::performClick));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyFieldsSendNothing() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.userid)).setText("ravi");
		// With the password left empty, the check fails locally and shows its toast at once, so
		// there is no wait.
		login.findViewById(R.id.log).performClick();
		assertEquals("Please enter user id and password", ShadowToast.getTextOfLatestToast());
		// No dialog has appeared, which shows no request was started.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void forgottenPasswordAsksEmail() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.forgetpassword).performClick();
		// An empty email is refused before sending. The second try types into the dialog's view
		// and waits for the server's reply.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Please enter your email", ShadowToast.getTextOfLatestToast());

		login.findViewById(R.id.forgetpassword).performClick();
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("ravi@example.com");
		assertEquals("Password sent to your email", toastAfter(() -> press(AlertDialog.BUTTON_POSITIVE)));
	}
}
