/*
 * Lists leave notifications and lets the user reply with a comment. onCreate saves today's date in
 * the static currentDate and fetches notifications for the session guid when online. It then
 * copies the leave fields that GcmMessageHandler keeps in statics and attaches
 * NotificationItemClickListener to the list. populateNotifications turns the reply into
 * Notification rows, showMessage only toasts the reply's msg, and sendComment posts a comment.
 * sendComment reads comment, toId and regId from fields that this class never assigns, so they
 * must be set before it is called.
 */
package com.example.rsr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.bbg.rsr.R;
import com.example.rsr.adapter.NotificationAdapter;
import com.example.rsr.model.Notification;
import com.example.rsr.utils.GcmMessageHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationList extends Activity {
	ListView listView;
	/**
	 * Empty placeholder used only in sendComment's log line.
	 */
	Notification notification = new Notification();
	ArrayList listarray = new ArrayList();
	SessionManager session;
	String comment;
	String status;
	String pendingRegId;
	String leaveReason;
	String leaveKind;
	String leaveId;
	String leaveDate;
	String leaveStatusText;
	String leaveReasonText;
	String regId;
	String toId;
	String leaveType;
	String employeeId;
	public static String currentDate;

	// Show response from the server
	void showMessage(String jsonResponse) {

		Log.e("dtails", jsonResponse);
		JSONObject json;
		try {
			json = new JSONObject(jsonResponse);
			json.getString("result");
			String msg = json.getString("msg");
			Toast.makeText(NotificationList.this, msg, Toast.LENGTH_LONG)
					.show();
			

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Field used as the row counter in populateNotifications; after the loop it equals the number
	 * of rows.
	 */
	int index;

	final void populateNotifications(String jsonResponse) {
		Log.e("dtails", jsonResponse);
		JSONObject json;
		try {
			json = new JSONObject(jsonResponse);
			// The value is ignored; the call only requires the key to exist, otherwise the
			// JSONException skips every row.
			json.getString("result");
			String msg = json.getString("msg");
			
			Toast.makeText(NotificationList.this, msg, Toast.LENGTH_LONG)
					.show();
			JSONArray jsnArray = json.getJSONArray("data");
			for (index = 0; index < jsnArray.length(); index++) {
				JSONObject c = jsnArray.getJSONObject(index);
				String empName = c.getString("emp_name");
				leaveReasonText = c.getString("leave_reason");
				String leaveDate = c.getString("leave_date");
				String empId = c.getString("emp_id");
				pendingRegId = c.getString("reg_id");
				// status is the field copied from GcmMessageHandler in onCreate, so every row gets
				// the same status rather than one from the reply.
				listarray.add(new Notification(empName, leaveReasonText,
						leaveDate, status, empId, pendingRegId));
				Log.e("listarray1", listarray + "");

				// The adapter is rebuilt after each row, so the finished list holds all rows,
				// added to any from earlier replies.
				listView.setAdapter(new NotificationAdapter(
						NotificationList.this, listarray));

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// Send the comment to the selected employee
	final void sendComment() {
		HashMap<String, String> params = new HashMap<>();
		params.put("guid", session.getGuid());
		params.put("from_id", session.getEmpId());
		params.put("to_id", toId);
		params.put("reg_id", regId);
		params.put("comment", comment);
		Log.e("id", session.getGuid() + session.getEmpId() + toId + comment
				+ notification.getEmpId());
		new SendCommentRequest(NotificationList.this, NotificationList.this,
				com.example.rsr.utils.ApiEndpoints.SEND_COMMENT_URL,
				params, "Please wait...");
	}

	// Request the server for leave notifications
	private void fetchNotifications() {
		HashMap<String, String> params = new HashMap<>();
		params.put("guid", session.getGuid());
		new FetchNotificationsRequest(NotificationList.this,
				NotificationList.this, com.example.rsr.utils.ApiEndpoints.NOTIFICATIONS_URL,
				params, "Please wait...");

	}
	public void storeCurrentDate() {	
		 Calendar c = Calendar.getInstance();

	        // Zero-padded pattern, so a fourth-day-of-March date reads yyyy-03-04.
	        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	        currentDate = df.format(c.getTime());
	        Log.e("formattedDate",currentDate);
	        
	}

	@Override
	public void onBackPressed() {

		if (session.getEmpType().equals("1")) {
			Intent intent = new Intent(NotificationList.this,
					AdminDashboard.class);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(NotificationList.this,
					ProfileActivity.class);
			startActivity(intent);
			finish();
		}
		// Runs after finish(), so the default back handling sees an activity that is already
		// finishing.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notificationlist);
		listView = (ListView) findViewById(R.id.notificationList);
		storeCurrentDate();
		session = new SessionManager(this);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(
						"#FFFFFF")));
		getActionBar().setTitle("");
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// Offline, only this toast appears and the list stays empty.
		if (NetworkUtils.isConnected(NotificationList.this) == false) {
			Toast.makeText(NotificationList.this, "Internet is required",
					Toast.LENGTH_LONG).show();
		} else {
			fetchNotifications();
		}
		// These static values are read once here; GCM messages that arrive later do not update the
		// fields.
		leaveType = GcmMessageHandler.leaveType;
		leaveReason = GcmMessageHandler.leaveReason;
		leaveDate = GcmMessageHandler.leaveDate;
		status = GcmMessageHandler.status;
		leaveStatusText = GcmMessageHandler.leaveStatus;
		
		 listView.setOnItemClickListener(new NotificationItemClickListener(this));
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Back button
		case android.R.id.home:
			onBackPressed();
			break;

		}
		return super.onOptionsItemSelected(item);
	}
}
