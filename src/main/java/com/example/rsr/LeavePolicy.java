/*
 * Displays a page bundled in the app's assets in a WebView with JavaScript enabled and a
 * transparent background, under a blank white action bar. Back and the home arrow open
 * AdminDashboard for employee type "1" or ProfileActivity otherwise, then finish.
 */
package com.example.rsr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.bbg.rsr.R;

public class LeavePolicy extends Activity {
	SessionManager session;

	private WebView webView;

	@Override
	public void onBackPressed() {

		if (session.getEmpType().equals("1")) {
			Intent intent = new Intent(LeavePolicy.this, AdminDashboard.class);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(LeavePolicy.this, ProfileActivity.class);
			startActivity(intent);
			finish();
		}
		// Called after finish(), so the activity is already finishing when the default handling
		// runs.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leavepolicy);
		session = new SessionManager(this);

		// get a reference to the webView in the layout
		webView = (WebView) findViewById(R.id.wv_webpage);
		// enable JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// set Background to transparent
		webView.setBackgroundColor(Color.TRANSPARENT);

		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(
						"#FFFFFF")));
		getActionBar().setTitle("");
		getActionBar().setDisplayHomeAsUpEnabled(true);

		webView.loadUrl("file:///android_asset/web/index.html");
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case android.R.id.home:
			onBackPressed();
			break;

		}
		return super.onOptionsItemSelected(item);
	}
}
