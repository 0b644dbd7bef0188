/*
 * Sets up every subclass screen. onCreate swaps in an empty FrameLayout as content for subclasses
 * to fill, hands the application context to DeviceInfo and starts location updates. The options
 * menu sends four items to their screens.
 */
package com.example.rsr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.bbg.rsr.R;

/**
 * Dashboards' base: an empty frame as content for their layout, location updates, and the menu
 * of the profile, password, leave policy and notification screens.
 */
public class BaseActivity extends Activity {

	FrameLayout contentFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentFrame = new FrameLayout(this);
		setContentView(contentFrame);
		// The application context is stored, not the activity, so the static field in DeviceInfo
		// does not hold on to this screen.
		DeviceInfo.context = getApplicationContext();
		LocationHolder.start(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.base, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Class<?> screen;
		switch (item.getItemId()) {
			case R.id.update_profile:
				screen = UpdateProfile_Activity.class;
				break;
			case R.id.change_password:
				screen = Changepassword.class;
				break;
			case R.id.leave_policy:
				screen = LeavePolicy.class;
				break;
			case R.id.notifications:
				screen = EmpNotificationList.class;
				break;
			default:
				// Items outside the four, such as any a subclass adds, fall through to the default
				// handling.
				return super.onOptionsItemSelected(item);
		}
		startActivity(new Intent(this, screen));
		// Finishing after the start means back from the chosen screen does not return to this one.
		finish();
		return true;
	}
}
