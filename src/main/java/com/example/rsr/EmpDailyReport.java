/*
 * Loads a daily attendance report for the session user on a date taken from the session, and shows
 * it as DailyReport rows through DailyReportAdapter. onCreate sends the request only when
 * connected, and populateReport parses the reply. Back and the home button always return to
 * AdminDashboard.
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
import com.example.rsr.adapter.DailyReportAdapter;
import com.example.rsr.model.DailyReport;
import com.example.rsr.utils.ApiEndpoints;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmpDailyReport extends Activity {
    ListView reportList;
    int index;
    SessionManager session;
    ArrayList reportItems = new ArrayList();

    /**
     * The toast is shown once "result" and "msg" have been read, also for a reply without "data".
     * A reply missing either of those two shows nothing.
     */
    void populateReport(String response) {
        Log.e("dtails", response);
        try {
            JSONObject jObj = new JSONObject(response);
            jObj.getString("result");

            String msg = jObj.getString("msg");
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            // A missing "data" array, or any missing key in an item, throws after the toast. Rows
            // already added stay in reportItems, but the adapter is not set, so the list shows
            // nothing from this reply.
            JSONArray array = jObj.getJSONArray("data");
            // reportItems is not cleared here, so each reply appends to the rows of earlier ones.
            for (this.index = 0; this.index < array.length(); this.index++) {
                JSONObject eachItem = array.getJSONObject(this.index);
                String empName = eachItem.getString("emp_name");
                String loginTime = eachItem.getString("login_time");
                String logoutTime = eachItem.getString("logout_time");
                String leaveStatus = eachItem.getString("leave_status");
                String totalDuration = eachItem.getString("time_diff");
                String reason = eachItem.getString("reason");

                // Keeps the first five characters, so a value like "08:30:15" becomes "08:30".
                // Shorter values stay as they are.
                if (totalDuration.length() > 5) {
                    totalDuration = totalDuration.substring(0, 5);
                }
                Log.e("reason", reason);
                this.reportItems.add(new DailyReport(empName, loginTime, logoutTime, leaveStatus, "", totalDuration, reason));
            }
            this.reportList.setAdapter(new DailyReportAdapter(this, this.reportItems));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fetchDailyReport() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", this.session.getGuid());
        // The date comes from getReportDate, so whatever picks the report date must store it in
        // the session before this screen starts.
        params.put("date", this.session.getReportDate());
        Log.e("dDate", this.session.getReportDate());
        new DailyReportTask(this, this, ApiEndpoints.dailyReportUrl, params, "Please wait...");
    }

    /**
     * Targets AdminDashboard whatever the employee type, and still calls super.onBackPressed after
     * finish.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AdminDashboard.class));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailyreport);
        this.reportList = (ListView) findViewById(R.id.listViewdailyreport);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        getActionBar().setTitle("");
        getActionBar().setDisplayHomeAsUpEnabled(true);
        this.session = new SessionManager(this);
        // Without a connection only the toast appears and the list stays empty; nothing here
        // retries.
        if (NetworkUtils.isConnected(this)) {
            fetchDailyReport();
        } else {
            Toast.makeText(this, "Internet is required", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
