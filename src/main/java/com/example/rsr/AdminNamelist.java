/*
 * Lists employees with their present and absent counts for one month. onCreate builds a
 * first-of-month date string in the static selectedDate and requests the list for it when a
 * connection exists. It then fills a month spinner whose MonthSelectListener receives this
 * activity and the spinner. handleResponse turns the reply's "data" array into AttendanceSummary
 * rows shown through AdminReportAdapter, with NamelistItemClickListener on the rows. Back always
 * returns to AdminDashboard.
 */
package com.example.rsr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.bbg.rsr.R;
import com.example.rsr.adapter.AdminReportAdapter;
import com.example.rsr.model.AttendanceSummary;
import com.example.rsr.utils.ApiEndpoints;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminNamelist extends Activity {
    AttendanceSummary currentItem;
    String designation;
    String empId;
    String empName;
    ListView listView;
    /**
     * Static, so other classes can read and change the chosen date, year and month without holding
     * this activity, and the values outlive any one instance.
     */
    public static String selectedDate;
    public static String selectedYear;
    public static int selectedMonth;

    String presentCount;
    String absentCount;
    ArrayList empIdList = new ArrayList<>();
    ArrayList employeeList = new ArrayList();
    String filterText = "";
    String[] monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    String pendingText;
    SessionManager session;

    /**
     * Clears selectedDate after starting the dashboard, so the stale date is gone until onCreate
     * sets a new one.
     */
    private void goBackToDashboard() {
        startActivity(new Intent(this, AdminDashboard.class));
        selectedDate = "";
        finish();
    }

    /**
     * Rows are appended to employeeList, which this method never clears, so a second reply adds to
     * the rows already held. A missing key in any item throws, keeping rows added so far but
     * skipping the adapter and click listener.
     */
    protected void handleResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            JSONArray array = object.getJSONArray("data");
            int i = 0;
            while (i < array.length()) {
                JSONObject eachItem = array.getJSONObject(i);
                this.empName = eachItem.getString("emp_name");
                this.empId = eachItem.getString("emp_id");
                this.designation = eachItem.getString("designation");
                this.presentCount = eachItem.getString("P");
                this.absentCount = eachItem.getString("A");
                this.currentItem = new AttendanceSummary(this.empName, this.empId, this.designation, "", this.presentCount, this.absentCount);
                this.employeeList.add(this.currentItem);
                Log.e("details", this.currentItem.getEmpName());
                i++;
            }
            this.listView.setAdapter(new AdminReportAdapter(this, this.employeeList));
            this.listView.setOnItemClickListener(new NamelistItemClickListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void fetchNameList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", this.session.getGuid());
        params.put("date", selectedDate);
        Log.e("gid", this.session.getGuid());
        new NamelistTask(this, this, ApiEndpoints.nameListUrl, params, "Please wait...");
    }

    @Override
    public void onBackPressed() {
        goBackToDashboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().hide();
        setContentView(R.layout.activity_adminname);
        this.listView = (ListView) findViewById(R.id.namelistView);
        this.session = new SessionManager(this);

        // Example: in March, "MM" gives "03", which is parsed to 3, so selectedDate becomes the
        // four-digit year followed by "-3-01". The month is not zero-padded because it passes
        // through an int.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
        selectedYear = dateFormat.format(cal.getTime());
        selectedMonth = Integer.parseInt(monthFormat.format(cal.getTime()));
        Log.v("mnth", String.valueOf(selectedMonth));

        selectedDate = selectedYear + "-" + selectedMonth + "-" + "01";
        // The request goes out only when connected; otherwise a toast appears and the list stays
        // empty until fetchNameList runs again.
        if (NetworkUtils.isConnected(this)) {
            fetchNameList();
        } else {
            Toast.makeText(this, "Internet is required..!", Toast.LENGTH_LONG).show();
        }
        Spinner spinner = (Spinner) findViewById(R.id.spinnerMnt);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.month_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);

        spinner.setSelection(selectedMonth, true);

        spinner.setOnItemSelectedListener(new MonthSelectListener(this, spinner));

    }
}
