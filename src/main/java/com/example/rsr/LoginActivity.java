/*
 * Signs a user in and stores their profile for the rest of the app. onCreate saves the device's
 * ANDROID_ID in the session and attaches the login and forgot-password click listeners.
 * requestLogin posts the credentials with the device id and registration id through LoginRequest.
 * handleLoginResponse parses the reply, writes each profile field into a SessionManager and routes
 * type "1" to AdminDashboard and types "2" and "3" to ProfileActivity. The activity finishes in
 * onPause, so it never stays in the back stack.
 */
package com.example.rsr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bbg.rsr.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
	Button loginButton;
	EditText userIdField, passwordField;
	TextView forgotPasswordView;
	String email;
	SessionManager session;
	/**
	 * Base64 or other image text from the login reply; empty until a login succeeds.
	 */
	String imageData="";

	// Request login to the server
	void requestLogin(String username, String password) {
		HashMap<String, String> params = new HashMap<>();
		params.put("username", username);
		params.put("password", password);
		params.put("device_id", session.getDeviceId());
		params.put("gcm_reg_id", session.getRegId());
		new LoginRequest(LoginActivity.this, LoginActivity.this,
				com.example.rsr.utils.ApiEndpoints.LOGIN_URL, params, "Please wait...");
	}

	// Handle login response
	void handleLoginResponse(String jsonResponse) {
		Log.e("dtails", jsonResponse);
		JSONObject json;
		try {
			json = new JSONObject(jsonResponse);
			// A missing result, msg or data key, or any missing profile field, throws; the catch
			// then skips all session writes and navigation.
			String result = json.getString("result");
			String msg = json.getString("msg");
			// The toast shows msg whatever result says, so failures are reported only through this
			// text.
			Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
			JSONObject data = json.getJSONObject("data");
			String employeeType = data.getString("emp_type");
			String employeeGuid = data.getString("guid");
			String employeeId = data.getString("emp_id");
			String userId = data.getString("username");
			String name = data.getString("emp_name");
			String designation = data.getString("designation");
			String phone = data.getString("phoneno");
			String bloodgroup = data.getString("bloodgroup");
			String joiningDate = data.getString("joining_date");
			String address = data.getString("address");
			String dob = data.getString("dob");
			String mail = data.getString("email");
			imageData = data.getString("image");
			Log.e("iimm",imageData.length()+"");
			// The user id saved to the session is the text typed into the field, not the username
			// returned by the server.
			String emailId = userIdField.getText().toString();
			// Replaces the session created in onCreate with a new one bound to this activity.
			session = new SessionManager(LoginActivity.this);
			session.setGuid(employeeGuid);
			session.setEmpType(employeeType);
			session.setEmpId(employeeId);
			session.setUserId(emailId);
			session.setName(name);
			session.setPhone(phone);
			session.setDesignation(designation);
			session.setBloodGroup(bloodgroup);
			session.setJoiningDate(joiningDate);
			session.setAddress(address);
			session.setDob(dob);
			session.setEmail(mail);
			session.setImage(imageData);
			Log.e("logindetails", "image " + session.getImage().length());

			// Navigation happens only when the typed text exactly equals the returned username,
			// including case. "Ann" against "ann" falls to the else branch and shows msg a second
			// time.
			if (userIdField.getText().toString().equals(userId)) {
				
				if (session.getEmpType().equals("1")) {
					
					Intent i = new Intent(LoginActivity.this,
							AdminDashboard.class);
					startActivity(i);
					finish();
				} else if (session.getEmpType().equals("2") || session.getEmpType().equals("3") ) {

					Intent i = new Intent(LoginActivity.this,
							ProfileActivity.class);
					// Passes the guid under the key "gID".
					i.putExtra("gID", employeeGuid);
					startActivity(i);
					finish();
				}
			} else {
				Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG)
						.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Request the password to be reset on the server
	final void requestPasswordReset() {
		HashMap<String, String> params = new HashMap<>();
		// email is not set in this class, so the caller must assign it before this method runs.
		params.put("email", email);
		Log.e("immi", email);
		new PasswordResetRequest(
				LoginActivity.this,
				LoginActivity.this,
				com.example.rsr.utils.ApiEndpoints.FORGOT_PASSWORD_URL,
				params, "Please wait...");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
		session = new SessionManager(getApplicationContext());
		getActionBar().hide();
		userIdField = (EditText) findViewById(R.id.userid);
		passwordField = (EditText) findViewById(R.id.password);
		loginButton = (Button) findViewById(R.id.log);
		forgotPasswordView = (TextView) findViewById(R.id.forgetpassword);
		// ANDROID_ID is stored before any login so requestLogin can send it as device_id.
		String deviceID = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		session.setDeviceId(deviceID);
		forgotPasswordView.setOnClickListener(new ForgotPasswordClickListener(
				LoginActivity.this));
		loginButton.setOnClickListener(new LoginClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause ends this screen as soon as the next activity covers it, so back
		// never returns to the login form.
		finish();
	}

}
