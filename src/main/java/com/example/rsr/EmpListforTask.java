/*
 * Fetches the employees for the session user and lists them through TaskAdapter, with
 * EmpItemClickListener handling taps. onCreate hides the action bar and sends the request only
 * when connected. populateEmployees parses the reply's "data" array into Employee objects. Back
 * always returns to AdminDashboard.
 */
package com.example.rsr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.bbg.rsr.R;
import com.example.rsr.adapter.TaskAdapter;
import com.example.rsr.model.Employee;
import com.example.rsr.utils.ApiEndpoints;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmpListforTask extends Activity {
    ListView empListView;
    /**
     * Starts as an empty Employee and is replaced by each parsed row, so it ends as the last one.
     */
    Employee currentEmployee = new Employee();
    /**
     * Static and overwritten for every row parsed, so after a reply it holds the guid of the last
     * row. With rows A, B and C it ends as C's guid, and an empty array leaves the previous value.
     */
    public static String employeeGuid;
    String empId;
    String empName;
    ArrayList employeeList = new ArrayList();
    String designation;
    public static String lastSelected;
    SessionManager session;

    private void returnToDashboard() {
        startActivity(new Intent(this, AdminDashboard.class));
        finish();
    }

    /**
     * Rows are appended to employeeList without clearing it. A missing key in any item throws, and
     * the adapter and click listener are then not set for this reply.
     */
    protected void populateEmployees(String response) {
        try {
            JSONObject jObj = new JSONObject(response);
            JSONArray array = jObj.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject eachItem = array.getJSONObject(i);
                this.empName = eachItem.getString("emp_name");
                this.empId = eachItem.getString("emp_id");
                this.designation = eachItem.getString("designation");
                employeeGuid = eachItem.getString("guid");
                this.currentEmployee = new Employee(this.empName, this.empId, this.designation, employeeGuid);
                this.employeeList.add(this.currentEmployee);
                Log.e("details", this.currentEmployee.getEmpId());
            }
            this.empListView.setAdapter(new TaskAdapter(this, this.employeeList));
            this.empListView.setOnItemClickListener(new EmpItemClickListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void fetchEmployeeList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", this.session.getGuid());
        Log.e("gid", this.session.getGuid());
        new EmpListRequest(this, this, ApiEndpoints.employeeListUrl, params, "Please wait...");
    }

    @Override
    public void onBackPressed() {
        returnToDashboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_task);
        this.empListView = (ListView) findViewById(R.id.listViewEmpListT);
        this.session = new SessionManager(this);
        getActionBar().hide();
        if (NetworkUtils.isConnected(this)) {
            fetchEmployeeList();
        } else {
            Toast.makeText(this, "Internet is required..!", Toast.LENGTH_LONG).show();
        }
    }
}
