/*
 * Tests the menu screens an employee or admin opens: change password, update profile and leave
 * policy. Each screen is reached through the menu and the intent it starts. Checks go through the
 * server's reply toasts, and later logins confirm that the changes were saved.
 */
package com.example.rsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;

import com.bbg.rsr.R;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {

	/**
	 * Fills all three password fields and submits. The toast gives the outcome, whether from a
	 * local check or from the server.
	 */
	static String submitPasswords(Changepassword screen, String old, String fresh, String confirm) {
		((EditText) screen.findViewById(R.id.oldpassword)).setText(old);
		((EditText) screen.findViewById(R.id.newpassword)).setText(fresh);
		((EditText) screen.findViewById(R.id.conformpassword)).setText(confirm);
		return toastAfter(screen.findViewById(R.id.submitbutton)::performClick);
	}

	@Test
	public void changePasswordChecksAndChanges() {
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		shadowOf(profile).clickMenuItem(R.id.change_password);
		Changepassword screen = next(profile, Changepassword.class);
		// The toggle shows the new password as plain text, and a second tap masks it again.
		screen.findViewById(R.id.showpassword).performClick();
		assertFalse(((EditText) screen.findViewById(R.id.newpassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
		screen.findViewById(R.id.showpassword).performClick();
		assertTrue(((EditText) screen.findViewById(R.id.newpassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
		// Local checks come first, empty fields then a mismatch, and only then does the server
		// check the old password.
		assertEquals("Please fill all the fields", submitPasswords(screen, "ravi123", "", "x"));
		assertEquals("Passwords do not match", submitPasswords(screen, "ravi123", "secret1", "secret2"));
		assertEquals("Old password is wrong", submitPasswords(screen, "wrong", "secret1", "secret1"));
		assertEquals("Password changed", submitPasswords(screen, "ravi123", "secret1", "secret1"));
		// A successful change returns to the profile, and a fresh login with the new password must
		// succeed.
		next(screen, ProfileActivity.class);
		login("ravi", "secret1", ProfileActivity.class);
	}

	@Test
	public void updateProfileSendsEditedFieldsAndPicture() {
		AdminDashboard dashboard = login("admin", "admin123", AdminDashboard.class);
		shadowOf(dashboard).clickMenuItem(R.id.update_profile);
		UpdateProfile_Activity screen = next(dashboard, UpdateProfile_Activity.class);
		EditText name = screen.findViewById(R.id.editname);
		assertEquals("Anita Rao", name.getText().toString());
		name.setText("Anita R. Rao");
		// Accepting the date pickers untouched writes today as yyyy-MM-dd into both date fields.
		screen.findViewById(R.id.editjdate).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(LocalDate.now().toString(), ((EditText) screen.findViewById(R.id.editjdate)).getText().toString());
		screen.findViewById(R.id.editdob).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(LocalDate.now().toString(), ((EditText) screen.findViewById(R.id.editdob)).getText().toString());

		screen.findViewById(R.id.userimageview).performClick();
		// Choosing a picture first starts a gallery pick, and its result starts a crop step. The
		// cropped bitmap comes back in the "data" extra and gets encoded on the screen.
		Intent pick = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = shadowOf(screen).getNextStartedActivity();
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
		assertFalse(screen.encodedImage.isEmpty());

		SessionManager session = new SessionManager(screen);
		// A guid the server does not know makes it refuse the update. The screen then stays open
		// and starts nothing, and the real guid is put back for the next try.
		String guid = session.getGuid();
		session.setGuid("unknown");
		assertEquals("Invalid guid", toastAfter(screen.findViewById(R.id.button1)::performClick));
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(screen).getNextStartedActivity());
		session.setGuid(guid);
		assertEquals("Profile updated", toastAfter(screen.findViewById(R.id.button1)::performClick));
		next(screen, AdminDashboard.class);
		// A new login reads back the edited name, and the session now holds the uploaded image.
		AdminDashboard again = login("admin", "admin123", AdminDashboard.class);
		assertEquals("Anita R. Rao", LoginTest.text(again, R.id.nameText));
		assertFalse(new SessionManager(again).getImage().isEmpty());
	}

	@Test
	public void leavePolicyShowsBundledPage() throws Exception {
		ProfileActivity profile = login("ravi", "ravi123", ProfileActivity.class);
		shadowOf(profile).clickMenuItem(R.id.leave_policy);
		LeavePolicy policy = next(profile, LeavePolicy.class);
		// The policy page is loaded from the app's bundled assets, and that asset must be
		// non-empty.
		String url = shadowOf((WebView) policy.findViewById(R.id.wv_webpage)).getLastLoadedUrl();
		assertEquals("file:///android_asset/web/index.html", url);
		assertTrue(policy.getAssets().open("web/index.html").available() > 0);
		policy.onBackPressed();
		// Back from the policy page starts the profile screen again.
		next(policy, ProfileActivity.class);
	}
}
