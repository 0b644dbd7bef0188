/*
 * Fetches notification comments for the session user and lists them with their creation dates
 * through CommentAdapter. onCreate sends the request only when connected, then copies the static
 * GcmMessageHandler.message into gcmMessage. Back and the home button return to AdminDashboard for
 * employee type "1" and to ProfileActivity for every other type.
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
import com.example.rsr.adapter.CommentAdapter;
import com.example.rsr.model.Comment;
import com.example.rsr.utils.ApiEndpoints;
import com.example.rsr.utils.GcmMessageHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmpNotificationList extends Activity {
    ListView notificationList;
    Comment emptyItem = new Comment();
    ArrayList notificationItems = new ArrayList();
    SessionManager session;

    int index;
    String gcmMessage;

    /**
     * The message is toasted before "data" is read, so a reply without "data" still shows it. A
     * new adapter is set after each row, so the list keeps every row parsed before an item with a
     * missing key. With an empty array no adapter is set at all. Rows append to notificationItems
     * without clearing.
     */
    void populateNotifications(String response) {
        Log.e("dtails", response);
        try {
            JSONObject jObj = new JSONObject(response);
            jObj.getString("result");
            String msg = jObj.getString("msg");
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            JSONArray array = jObj.getJSONArray("data");
            for (this.index = 0; this.index < array.length(); this.index++) {
                JSONObject notificationObject = array.getJSONObject(this.index);
                String comment = notificationObject.getString("comment");
                String dateReceived = notificationObject.getString("created_date");
                this.notificationItems.add(new Comment(comment, dateReceived));
                Log.e("listarray1", "" + this.notificationItems);
                this.notificationList.setAdapter(new CommentAdapter(this, this.notificationItems));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fetchNotifications() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", this.session.getGuid());
        new EmpNotificationRequest(this, this, ApiEndpoints.notificationsUrl, params, "Please wait...");
    }

    /**
     * Every type other than "1" goes to ProfileActivity, and super.onBackPressed still runs after
     * finish.
     */
    @Override
    public void onBackPressed() {
        if (this.session.getEmpType().equals("1")) {
            startActivity(new Intent(this, AdminDashboard.class));
            finish();
        } else {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_notification);
        this.notificationList = (ListView) findViewById(R.id.empNotificationList);
        this.session = new SessionManager(this);

        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        getActionBar().setTitle("");
        getActionBar().setDisplayHomeAsUpEnabled(true);
        if (NetworkUtils.isConnected(this)) {
            fetchNotifications();
        } else {
            Toast.makeText(this, "Internet is required", Toast.LENGTH_LONG).show();
        }
        // Copied once when fetchNotifications returns, so it holds the static value at that
        // moment; nothing in this class reads gcmMessage afterwards.
        this.gcmMessage = GcmMessageHandler.message;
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
