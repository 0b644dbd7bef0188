/*
 * Shows one employee's daily attendance rows for a month in a list. onCreate builds a
 * first-of-month date string and calls fetchReport when the device is connected. That month comes
 * from AdminNamelist.selectedMonth when the session's employee type is "1", and from the current
 * month otherwise. fetchReport hands EmpReportRequest this activity, and parseReport turns a JSON
 * reply string into Report rows shown through ReportAdapter. The header shows the name and
 * designation from the intent for type "1", or the session's own otherwise. monthDate and
 * leaveStatus are static, so other classes read whatever was written last.
 */
package com.example.rsr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bbg.rsr.R;
import com.example.rsr.adapter.ReportAdapter;
import com.example.rsr.model.AttendanceSummary;
import com.example.rsr.model.Report;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmpreportActivity extends Activity {
	TextView workingDaysView, leaveDaysView;
	/**
	 * Current month as 1 to 12, parsed from the "MM" pattern; it also serves as the spinner index
	 * for non-admin users.
	 */
	int month;
	int position;
	AttendanceSummary helper = new AttendanceSummary();
	ListView listView;
	/**
	 * Raw list that parseReport only appends to and this class never clears, so each further reply
	 * adds rows after the existing ones.
	 */
	ArrayList entries = new ArrayList();
	String year;
	String flag;
	int counter;
	SessionManager session;
	public static String leaveStatus, monthDate;
	private String empId;

	// Load the employee's daily report
	void parseReport(String jsonResponse) {
		Log.e("dtails", jsonResponse);
		JSONObject json;
		try {
			json = new JSONObject(jsonResponse);
			// A missing "result" or "msg" key throws, so no rows are added. The toast shows msg
			// whatever result says, also for a reply without "data".
			String result = json.getString("result");
			String msg = json.getString("msg");

			Toast.makeText(EmpreportActivity.this, msg, Toast.LENGTH_LONG)
					.show();
			JSONArray jsnArray = json.getJSONArray("data");

			// The loop counter is the field position, so after the loop it holds the number of
			// rows read.
			for (position = 0; position < jsnArray.length(); position++) {
				JSONObject c = jsnArray.getJSONObject(position);
				String date = c.getString("dte");
				String loginTime = c.getString("login_time");
				String logoutTime = c.getString("logout_time");
				String status = c.getString("status");
				// Static and overwritten on every row, so after the loop it holds the last row's
				// leave_status.
				leaveStatus = c.getString("leave_status");
				Log.e("date", date);
				entries.add(new Report(date, loginTime, logoutTime, status,
						leaveStatus));
				// The adapter is rebuilt on each row; once the loop ends, the list shows every
				// entry collected so far.
				listView.setAdapter(new ReportAdapter(EmpreportActivity.this,
						entries));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// Request the server for employee's daily report
	final void fetchReport() {
		Log.e("mont", monthDate);
		HashMap<String, String> params = new HashMap<>();
		params.put("guid", session.getGuid());
		params.put("emp_id", empId);
		// Month is not zero-padded here, so March gives yyyy-3-01.
		params.put("date", monthDate);
		new EmpReportRequest(EmpreportActivity.this, EmpreportActivity.this,
				com.example.rsr.utils.ApiEndpoints.EMP_REPORT_URL, params,
				"Please wait...");

	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed runs first, then type "1" just finishes, while any other type also
		// opens ProfileActivity.
		super.onBackPressed();
		// Navigate to the respective activity depending on user type
		if (session.getEmpType().equals("1")) {
			finish();
		}else {
			Intent intent = new Intent(EmpreportActivity.this,
					ProfileActivity.class);
			startActivity(intent);
			flag="";
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_status);
		listView = (ListView) findViewById(R.id.listView1);
		workingDaysView = (TextView) findViewById(R.id.workingdays);
		leaveDaysView = (TextView) findViewById(R.id.leavedays);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(
						"#FFFFFF")));
		getActionBar().setTitle("");
		getActionBar().setDisplayHomeAsUpEnabled(true);

		session = new SessionManager(this);

		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy");
		SimpleDateFormat df1 = new SimpleDateFormat("MM");
		year = df.format(c.getTime());
		month = Integer.parseInt(df1.format(c.getTime()));
		Log.v("mnths", month + "");

		// getExtras returns null when the starting intent has no extras, so this line needs an
		// intent with extras.
		flag = getIntent().getExtras().getString("flag");

		if (session.getEmpType().equals("1")) {
			// For admins the selected month is used both in the date text and, below, as the
			// spinner index.
			monthDate = year + "-" + AdminNamelist.selectedMonth + "-" + "01";
		} else {
			monthDate = year + "-" + month + "-" + "01";
		}

		empId = getIntent().getStringExtra("eId");
		// When offline only a toast appears; no request is made and the list stays empty.
		if (!NetworkUtils.isConnected(EmpreportActivity.this)) {
			Toast.makeText(EmpreportActivity.this, // If the network connection is unavailable
					NetworkUtils.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();

		} else {
			fetchReport();
		}
		if (session.getEmpType().equals("1")) {
			workingDaysView.setText(getIntent().getStringExtra(
					"strName"));
			leaveDaysView.setText(getIntent().getStringExtra(
					"strDesignation"));
		} else {
			workingDaysView.setText(session.getName());
			leaveDaysView.setText(session
					.getDesignation());
		}

		Spinner spinner = (Spinner) findViewById(R.id.spinner);

		// Create an ArrayAdapter using the string array and a default spinner
		// layout
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.month_array,
				android.R.layout.simple_spinner_item);

		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Apply the adapter to the spinner
		spinner.setAdapter(adapter);
		if (session.getEmpType().equals("1")) {
			Log.e("flag", flag + AdminNamelist.selectedMonth);
			// setSelection's second argument turns on animation; the index is the raw month
			// number, not a zero-based one.
			spinner.setSelection(AdminNamelist.selectedMonth, true);
		} else {
			spinner.setSelection(month, true);
		}
		
		// The listener is attached only after the initial selection has been set.
		SpinnerMonthListener listener = new SpinnerMonthListener(
				EmpreportActivity.this, spinner);
		spinner.setOnItemSelectedListener(listener);

		

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Back button
		case android.R.id.home:
			// The home arrow reuses the back logic, so both routes navigate the same way.
			onBackPressed();
			break;

		}
		return super.onOptionsItemSelected(item);
	}
}
