/*
 * Tests the admin dashboard: a GPS-tagged sign-in once a day, sign-out confirmation, the options
 * menu, exit and back confirmation, and the profile picture from the session. Every test starts
 * from a fresh server seed and a real login. Screens opened from the menu are checked by the
 * intent the dashboard starts.
 */
package com.example.rsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ImageView;

import com.bbg.rsr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends ServerTest {

	@Test
	public void signInSendsTimeAndPlaceOncePerDay() {
		AdminDashboard dashboard = login("admin", "admin123", AdminDashboard.class);
		// A simulated GPS fix lets the sign-in send a place, and the test then reads the stored
		// latitude back as the string "12.97".
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(12.97);
		fix.setLongitude(77.59);
		shadowOf((LocationManager) dashboard.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		assertEquals("Signed in successfully", toastAfter(dashboard.findViewById(R.id.adminSignin)::performClick));
		assertEquals("12.97", LocationHolder.latitude);
		// A second tap on the same day is refused by the server.
		assertEquals("Already signed in today", toastAfter(dashboard.findViewById(R.id.adminSignin)::performClick));
	}

	@Test
	public void signOutAsksToConfirm() {
		AdminDashboard dashboard = login("admin", "admin123", AdminDashboard.class);
		dashboard.findViewById(R.id.adminSignout).performClick();
		press(AlertDialog.BUTTON_NEGATIVE);
		// Cancelling only closes the dialog, and nothing is sent.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Confirming a sign-out without a sign-in that day gives the server's refusal. After a
		// sign-in, the same steps succeed.
		assertEquals("Not signed in today", toastAfter(() -> {
			dashboard.findViewById(R.id.adminSignout).performClick();
			press(AlertDialog.BUTTON_POSITIVE);
		}));
		toastAfter(dashboard.findViewById(R.id.adminSignin)::performClick);
		assertEquals("Signed out successfully", toastAfter(() -> {
			dashboard.findViewById(R.id.adminSignout).performClick();
			press(AlertDialog.BUTTON_POSITIVE);
		}));
	}

	@Test
	public void menuLogsOutAndOpensScreens() {
		AdminDashboard dashboard = login("admin", "admin123", AdminDashboard.class);
		SharedPreferences prefs = dashboard.getSharedPreferences("RSRSession", Context.MODE_PRIVATE);
		shadowOf(dashboard).clickMenuItem(R.id.action_settings);
		// Cancelling logout leaves the session untouched, so the key never gets written.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(prefs.contains("login_status"));
		shadowOf(dashboard).clickMenuItem(R.id.action_settings);
		press(AlertDialog.BUTTON_POSITIVE);
		// Confirming logout writes an empty login_status rather than removing the key, and then
		// opens the login screen.
		assertEquals("", prefs.getString("login_status", null));
		next(dashboard, LoginActivity.class);
		// Pairs each menu item id with the screen it must open.
		Object[][] items = {{R.id.update_profile, UpdateProfile_Activity.class}, {R.id.change_password, Changepassword.class},
				{R.id.leave_policy, LeavePolicy.class}, {R.id.notifications, EmpNotificationList.class}};
		for (Object[] item : items) {
			// Each item gets a fresh dashboard, because a menu action finishes the screen that ran
			// it.
			AdminDashboard again = Robolectric.buildActivity(AdminDashboard.class).setup().get();
			shadowOf(again).clickMenuItem((Integer) item[0]);
			// The cast is unchecked, and it is right only because the table holds Activity
			// subclasses.
			assertNotNull(next(again, (Class<? extends android.app.Activity>) item[1]));
			assertTrue(again.isFinishing());
		}
	}

	@Test
	public void backAndExitAskToConfirm() {
		AdminDashboard dashboard = login("admin", "admin123", AdminDashboard.class);
		dashboard.onBackPressed();
		assertEquals("Do you want to go back?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dashboard.isFinishing());
		dashboard.findViewById(R.id.exitad).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(dashboard.isFinishing());
	}

	@Test
	public void profilePictureOrPlaceholder() {
		AdminDashboard dashboard = login("admin", "admin123", AdminDashboard.class);
		ImageView picture = dashboard.findViewById(R.id.userImagep1);
		// With no stored image, the view shows a background placeholder.
		assertNotNull(picture.getBackground());
		// Stores an encoded 8×8 bitmap in the session, which a newly set-up dashboard reads in
		// place of the placeholder.
		new SessionManager(dashboard).setImage(ImageUtils.encodeBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		picture = Robolectric.buildActivity(AdminDashboard.class).setup().get().findViewById(R.id.userImagep1);
		assertNull(picture.getBackground());
		assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
	}
}
