/*
 * Employee home screen placed inside BaseActivity's contentFrame. It shows the session's name,
 * designation, date and photo, and offers sign-in, sign-out, leave and task actions through
 * separate listener classes. sendLoginTime, sendLogoutTime, applyLeave and cancelLeave each build
 * a form from the guid, from fields that listeners fill in, and, for sign-in and sign-out, from
 * LocationHolder's coordinates. Each passes that form to a request object along with this
 * activity. handleResponse stores every reply's msg in the session and, on "success", saves
 * timestamp as both the login and logout time. The date pickers open on the year, month and day
 * captured in onCreate.
 */
package com.example.rsr;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bbg.rsr.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends BaseActivity {
	RadioGroup leaveRadioGroup;
	ImageView logImageView, taskImageView, exitView, leaveView, signOutView,
			userImageView, signInView;
	TextView cancelFromView, fromDateView, nameView, designationView, dateView;
	EditText goingLateReasonField, earlyReasonField, lateReasonField;
	int lateCount = 0, earlyCount = 0;
	Date fromDate, unusedFromDate;
	String logoutTime, loginTime, guid, leaveType, leaveId, leaveDate,
			leaveReason, cancelDate, lateReason, earlyReason,
			pendingTime = "";
	String pendingLogout = "", loginReason = "", logoutReason = "",
			unusedReason = "";
	SessionManager session;
	int unusedCounter, unusedIndex;
	/**
	 * timestamp is written to the session by handleResponse on success; this class never assigns
	 * it, so it must be set before a request's reply is handled.
	 */
	long unusedTime, timestamp;
	private int year;
	/**
	 * Zero-based month from Calendar.MONTH, which is the form DatePickerDialog expects.
	 */
	private int month;
	private int day;
	private Calendar calendar;
	/**
	 * Set to this activity in onCreate; every dialog builder uses it, so they can only run after
	 * onCreate.
	 */
	Context context;

	// Handle response from the server
	void handleResponse(String jsonResponse) {
		Log.e("dtails", jsonResponse);
		JSONObject json;
		try {
			json = new JSONObject(jsonResponse);
			String result = json.getString("result");
			String msg = json.getString("msg");
			// The message is saved before the result is checked, so failure texts are stored too.
			session.saveMessage(msg);

			// A result other than "failure" or "success" shows nothing and saves no times.
			if (result.equals("failure")) {
				Toast.makeText(ProfileActivity.this, msg, Toast.LENGTH_LONG)
						.show();
			} else if (result.equals("success")) {
				// The same timestamp is saved as both the login and the logout time.
				session.saveLoginTime(timestamp);
				 session.saveLogoutTime(timestamp);
				Toast.makeText(ProfileActivity.this, msg,
						Toast.LENGTH_LONG).show();
			

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// Show dialog box asking the reason for login after late time
	final void showLateReasonDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_reasonforlate);
		// The field is replaced each time the dialog opens, so it refers to the latest dialog's
		// input box.
		lateReasonField = (EditText) dialog
				.findViewById(R.id.textReasonforLate);
		Button lateReasonButton = (Button) dialog
				.findViewById(R.id.buttonReasonLate);
		lateReasonButton.setOnClickListener(new LateReasonClickListener(
				ProfileActivity.this, dialog));
		dialog.show();

	}

	// Show the dialog box asking for reason while logging out too early
	final void showEarlyReasonDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_reasonforearly);
		earlyReasonField = (EditText) dialog
				.findViewById(R.id.textReasonforEarly);
		Button earlyReasonButton = (Button) dialog
				.findViewById(R.id.buttonReasonEarly);
		earlyReasonButton.setOnClickListener(new EarlyReasonClickListener(
				ProfileActivity.this, dialog));
		dialog.show();
	}

	// Show the dialog box asking for the reason for going late
	final void showGoingLateReasonDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_reasonforgoinglate);
		goingLateReasonField = (EditText) dialog
				.findViewById(R.id.textReasonforgoingLate);
		Button goingLateReasonButton = (Button) dialog
				.findViewById(R.id.buttonReasongoingLate);
		goingLateReasonButton
				.setOnClickListener(new GoingLateReasonClickListener(
						ProfileActivity.this, dialog));
		dialog.show();

	}

	// Calling signin webservice
	final void sendLoginTime() {
		HashMap<String, String> params = new HashMap<>();
		params.put("guid", guid);
		params.put("login_time", loginTime);
		// Reads whatever coordinates LocationHolder holds when this runs; no fresh location is
		// requested here.
		params.put("login_latitude", LocationHolder.latitude);
		params.put("login_longitude", LocationHolder.longitude);
		// loginReason starts as an empty string, so a sign-in that was never given a reason sends
		// an empty reason.
		params.put("reason", loginReason);
		Log.e("id", guid + loginTime + LocationHolder.latitude);

		new LoginTimeRequest(ProfileActivity.this, ProfileActivity.this,
				com.example.rsr.utils.ApiEndpoints.SIGN_IN_URL, params,
				"Please wait...");

	}

	// Calling signout webservice
	final void sendLogoutTime() {
		HashMap<String, String> params = new HashMap<>();
		params.put("guid", guid);
		params.put("logout_time", logoutTime);
		params.put("logout_latitude", LocationHolder.latitude);
		params.put("logout_longitude", LocationHolder.longitude);
		params.put("reason", logoutReason);
		Log.e("id", guid + logoutTime + LocationHolder.latitude);

		new LogoutTimeRequest(ProfileActivity.this, ProfileActivity.this,
				com.example.rsr.utils.ApiEndpoints.SIGN_OUT_URL, params,
				"Please wait...");

	}

	// Calling apply leave web service
	final void applyLeave() {
		HashMap<String, String> params = new HashMap<>();
		params.put("guid", guid);
		params.put("leave_id", leaveId);
		params.put("leave_date", leaveDate);
		params.put("leave_reason", leaveReason);
		Log.e("idsss", guid + leaveDate + leaveId + leaveReason);
		new ApplyLeaveRequest(ProfileActivity.this, ProfileActivity.this,
				com.example.rsr.utils.ApiEndpoints.APPLY_LEAVE_URL, params,
				"Please wait...");

	}

	/**
	 * Cancel sends only the guid and cancelDate; no leave id or reason is included.
	 */
	final void cancelLeave() {
		HashMap<String, String> params = new HashMap<>();
		params.put("guid", guid);
		params.put("leave_date", cancelDate);
		Log.e("idsss", guid + cancelDate);
		new CancelLeaveRequest(ProfileActivity.this, ProfileActivity.this,
				com.example.rsr.utils.ApiEndpoints.CANCEL_LEAVE_URL, params,
				"Please wait...");

	}

	/**
	 * Back asks for confirmation here; whether the screen closes is up to BackYesListener.
	 */
	private void showExitConfirm() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Do you want to go back?");
		alertDialogBuilder.setPositiveButton("Yes",
				new BackYesListener(this));
		alertDialogBuilder.setNegativeButton("No", new BackNoListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Both buttons of this leave chooser receive the dialog, so their listeners can act on it.
	 */
	public void leaveimg(View view) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_leave);
		Button applyButton = (Button) dialog.findViewById(R.id.applyLeave);
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelLeave);
		cancelButton.setOnClickListener(new LeaveDialogCancelListener(
				ProfileActivity.this, dialog));
		dialog.show();
		applyButton.setOnClickListener(new LeaveDialogApplyListener(
				ProfileActivity.this, dialog));
		dialog.show();

	}

	public void showLeaveDialog() {

		final Dialog leavepopup = new Dialog(context);
		leavepopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		leavepopup.setContentView(R.layout.leavecustomdialog);
		// These views are kept in fields, while the reason box is handed straight to
		// SubmitClickListener instead.
		leaveRadioGroup = (RadioGroup) leavepopup
				.findViewById(R.id.radioLeave);
		fromDateView = (TextView) leavepopup.findViewById(R.id.selectdateFrom);
		Button submitButton = (Button) leavepopup.findViewById(R.id.sendmail);
		EditText reason = (EditText) leavepopup.findViewById(R.id.reason);
		fromDateView.setOnClickListener(new SelectFromDateListener(
				ProfileActivity.this));
		submitButton.setOnClickListener(new SubmitClickListener(this, reason,
				submitButton, leavepopup));
		leavepopup.show();

	}

	public void showFromDatePicker() {
		// month is zero-based, so a picker shown in March opens with month 2, which
		// DatePickerDialog reads as March.
		DatePickerDialog dialog = new DatePickerDialog(this,
				new FromDateSetListener(ProfileActivity.this), year, month, day);
		dialog.show();

	}

	@Override
	public void onBackPressed() {
		// super is not called, so back alone never closes this activity.
		showExitConfirm();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		context = ProfileActivity.this;
		// The layout is inflated into BaseActivity's contentFrame rather than set with
		// setContentView, so it sits inside the base frame.
		getLayoutInflater().inflate(R.layout.activity_newprofile, contentFrame);
		getActionBar().setHomeButtonEnabled(true);

		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(
						"#FFFFFF")));
		getActionBar().setTitle("");
		session = new SessionManager(this);

		// Current date
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);

		// Widgets
		userImageView = (ImageView) findViewById(R.id.userimagep);
		nameView = (TextView) findViewById(R.id.name);
		nameView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		designationView = (TextView) findViewById(R.id.designation);
		designationView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		dateView = (TextView) findViewById(R.id.date);

		signInView = (ImageView) findViewById(R.id.signin);
		signOutView = (ImageView) findViewById(R.id.signout);
		leaveView = (ImageView) findViewById(R.id.leave);
		logImageView = (ImageView) findViewById(R.id.logimage);
		taskImageView = (ImageView) findViewById(R.id.Taskimage);
		exitView = (ImageView) findViewById(R.id.exitpro);

		taskImageView.setFocusableInTouchMode(true);

		exitView.setOnClickListener(new ExitClickListener(ProfileActivity.this));
		taskImageView.setOnClickListener(new TaskClickListener(
				ProfileActivity.this));

		logImageView.setOnClickListener(new LogImageClickListener(
				ProfileActivity.this));

		session = new SessionManager(ProfileActivity.this);
		nameView.setText(session.getName());
		// Log.e throws NullPointerException on a null message. The catch repeats the isEmpty
		// check, which treats null as empty, so a null image leaves the view unchanged.
		try {
			Log.e("Image", session.getImage());
			if (!TextUtils.isEmpty(session.getImage()))
				userImageView.setImageBitmap(ImageUtils.toBitmap(this,
						session.getImage()));
		} catch (NullPointerException ex) {
			if (!TextUtils.isEmpty(session.getImage()))
				userImageView.setImageBitmap(ImageUtils.toBitmap(this,
						session.getImage()));
		}
		designationView.setText(session.getDesignation());
		// Shows the session's stored date text as-is.
		dateView.setText(session.getDate());

		// The guid is read once here, and every request in this class sends this copy.
		guid = session.getGuid();

		signInView.setOnClickListener(new SignInClickListener(ProfileActivity.this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clears any pending time whenever the screen is no longer visible.
		pendingTime = "";
	}

	// Method to logout
	public void onclickSignout(View view) {

		// Sign-out goes through a yes/no confirmation; the listeners decide what each answer does.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Do you want to Signout");
		alertDialogBuilder.setPositiveButton("Yes",
				new SignoutYesListener(ProfileActivity.this));
		alertDialogBuilder.setNegativeButton("No",
				new SignoutNoListener(ProfileActivity.this));

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	public void showCancelLeaveDialog() {
		final Dialog cancelLeavePopup = new Dialog(context);
		cancelLeavePopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		cancelLeavePopup.setContentView(R.layout.cancelleave_dialog);
		cancelFromView = (TextView) cancelLeavePopup
				.findViewById(R.id.textCancelFrom);
		Button cancelButton = (Button) cancelLeavePopup
				.findViewById(R.id.buttonCancel);
		// The cancel button receives the popup itself, while the date text view opens the cancel
		// date picker.
		cancelButton.setOnClickListener(new CancelLeaveDialogListener(
				ProfileActivity.this, cancelLeavePopup));
		cancelFromView.setOnClickListener(new CancelFromClickListener(
				ProfileActivity.this));
		cancelLeavePopup.show();
	}

	public void showCancelDatePicker() {
		// Opens on today's date, using the same zero-based month as the leave picker.
		DatePickerDialog dialog = new DatePickerDialog(this,
				new CancelDateSetListener(ProfileActivity.this), year, month,
				day);
		dialog.show();

	}

}
