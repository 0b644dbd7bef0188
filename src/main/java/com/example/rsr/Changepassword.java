/*
 * Sends a password change for the session user and routes back by employee type. The old and new
 * passwords sent by submitPasswordChange come from SessionManager, not from the three EditText
 * fields. SubmitClickListener and ShowPasswordListener receive this activity for the button and
 * the checkbox. handleResponse reads "result" and "msg" and, on "success", opens AdminDashboard
 * for type "1" or ProfileActivity for types "2" and "3". Back and the action bar home button use
 * the same type routing.
 */
package com.example.rsr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.bbg.rsr.R;
import com.example.rsr.utils.ApiEndpoints;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Changepassword extends Activity {
    EditText confirmPasswordInput;
    String resultStatus;
    String resultMessage;
    EditText newPasswordInput;
    EditText oldPasswordInput;
    SessionManager session;
    CheckBox showPasswordCheck;
    Button submitButton;

    /**
     * A result other than "success" or "failure" shows nothing. A "success" for a type outside
     * "1", "2" and "3" also shows nothing and keeps this screen open. A reply that is not JSON or
     * lacks either key finishes the activity without opening another screen.
     */
    void handleResponse(String response) {
        Log.e("dtails", response);
        try {
            JSONObject jObj = new JSONObject(response);
            this.resultStatus = jObj.getString("result");
            this.resultMessage = jObj.getString("msg");
            if (this.resultStatus.equals("success")) {
                if (this.session.getEmpType().equals("1")) {
                    Toast.makeText(this, this.resultMessage, Toast.LENGTH_LONG).show();
                    startActivity(new Intent(this, AdminDashboard.class));
                    finish();
                } else if (this.session.getEmpType().equals("2") || this.session.getEmpType().equals("3")) {
                    Toast.makeText(this, this.resultMessage, Toast.LENGTH_LONG).show();
                    startActivity(new Intent(this, ProfileActivity.class));
                    finish();
                }
            } else if (this.resultStatus.equals("failure")) {
                Toast.makeText(this, this.resultMessage, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Both passwords must already be stored in the session before this runs, since the input
     * fields are not read here.
     */
    final void submitPasswordChange() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", this.session.getGuid());
        params.put("old_pwd", this.session.getOldPassword());
        params.put("new_pwd", this.session.getNewPassword());
        new ChangePasswordTask(this, this, ApiEndpoints.changePasswordUrl, params, "Please wait...");
    }

    /**
     * For types "1", "2" and "3" the target screen is started and finish is called, then
     * super.onBackPressed runs as well. For any other type only super.onBackPressed runs, closing
     * this screen without opening another.
     */
    @Override
    public void onBackPressed() {
        if (this.session.getEmpType().equals("1")) {
            startActivity(new Intent(this, AdminDashboard.class));
            finish();
        } else if (this.session.getEmpType().equals("2") || this.session.getEmpType().equals("3")) {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_changepassword);
        this.oldPasswordInput = (EditText) findViewById(R.id.oldpassword);
        this.newPasswordInput = (EditText) findViewById(R.id.newpassword);
        this.confirmPasswordInput = (EditText) findViewById(R.id.conformpassword);
        this.submitButton = (Button) findViewById(R.id.submitbutton);
        this.session = new SessionManager(this);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        getActionBar().setTitle("");
        getActionBar().setDisplayHomeAsUpEnabled(true);
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
        this.showPasswordCheck = (CheckBox) findViewById(R.id.showpassword);
        this.showPasswordCheck.setOnCheckedChangeListener(new ShowPasswordListener(this));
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
