/*
 * Shows the signed-in user's profile from SessionManager on an admin home screen and wires each
 * tile to a listener class that receives this activity. submitLogin and submitLogout build sign-in
 * and sign-out requests from the device GUID, a time field and the coordinates in LocationHolder.
 * They hand them to LoginTask or LogoutTask with the endpoint and a progress message. Back, the
 * logout menu entry and onclickSignout each open a Yes/No dialog whose buttons are separate
 * listener objects, so what follows an answer lives in those classes. handleResponse turns a JSON
 * reply into a toast.
 */
package com.example.rsr;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bbg.rsr.R;
import com.example.rsr.utils.ApiEndpoints;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminDashboard extends BaseActivity {

    Context context;
    private int day;
    TextView designationView;
    TextView nameView;
    TextView phoneText;
    SessionManager session;
    ImageView profileImage;
    String savedValue;
    ImageView signinImage;
    ImageView signoutImage;
    ImageView taskImage;
    ImageView exitImage;

    String loginTime;
    String logoutTime;
    int month;
    private int year;
    ImageView reportImage;
    ImageView notificationImage;

    /**
     * The value of "result" is discarded, but reading it means a reply lacking it throws
     * JSONException before the toast. A missing "msg" or a body that is not JSON also throws, and
     * in each case only a stack trace is printed.
     */
    void handleResponse(String response) {
        Log.e("dtails", response);
        try {
            JSONObject jObj = new JSONObject(response);
            jObj.getString("result");
            String msg = jObj.getString("msg");
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * What happens on each answer depends on BackYesListener and BackNoListener, which both
     * receive this activity.
     */
    private void showBackDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Do you want to go back?");
        alertDialogBuilder.setPositiveButton("Yes", new BackYesListener(this));
        alertDialogBuilder.setNegativeButton("No", new BackNoListener(this));
        alertDialogBuilder.show();
    }

    /**
     * MONTH is zero-based, as the picker expects, so it opens on today's date.
     */
    final void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH);
        this.day = c.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this, new DatePickerListener(this), this.year, this.month, this.day).show();
    }

    /**
     * loginTime and the LocationHolder coordinates are read when this runs, so they must already
     * hold the values to report. The log line joins GUID, time and latitude with no separator.
     */
    final void submitLogin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", DeviceInfo.getGuid());
        params.put("login_time", loginTime);
        params.put("login_latitude", LocationHolder.latitude);
        params.put("login_longitude", LocationHolder.longitude);
        Log.e("id", DeviceInfo.getGuid() + loginTime + LocationHolder.latitude);
        new LoginTask(this, this, ApiEndpoints.SIGN_IN_URL, params, "Please wait...");
    }

    /**
     * Mirrors submitLogin for sign-out, using logoutTime, the logout_* keys and SIGN_OUT_URL.
     */
    final void submitLogout() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guid", DeviceInfo.getGuid());
        params.put("logout_time", logoutTime);
        params.put("logout_latitude", LocationHolder.latitude);
        params.put("logout_longitude", LocationHolder.longitude);
        Log.e("id", DeviceInfo.getGuid() + logoutTime + LocationHolder.latitude);
        new LogoutTask(this, this, ApiEndpoints.SIGN_OUT_URL, params, "Please wait...");
    }

    /**
     * super.onBackPressed is not called, so the back key never closes this screen by itself; it
     * only opens the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The layout is inflated into contentFrame, inherited from BaseActivity, rather than set
        // with setContentView, so whatever BaseActivity places around that frame stays on screen.
        getLayoutInflater().inflate(R.layout.admindashboard, contentFrame);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        getActionBar().setTitle("");

        session = new SessionManager(this);
        profileImage = (ImageView) findViewById(R.id.userImagep1);
        nameView = (TextView) findViewById(R.id.nameText);
        nameView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        designationView = (TextView) findViewById(R.id.designationT);
        designationView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        phoneText = (TextView) findViewById(R.id.textPhn);

        reportImage = (ImageView) findViewById(R.id.reportR);
        notificationImage = (ImageView) findViewById(R.id.notifictnN);
        signinImage = (ImageView) findViewById(R.id.adminSignin);
        signoutImage = (ImageView) findViewById(R.id.adminSignout);
        taskImage = (ImageView) findViewById(R.id.adminTaskimage);
        exitImage = (ImageView) findViewById(R.id.exitad);

        nameView.setText(session.getName());
        try {
            Log.e("Image", session.getImage());
            // With an empty stored image the default icon becomes the background. The bitmap
            // decoded from the stored string is then set in either case, drawn over that
            // background.
            if (session.getImage().isEmpty()) {
                profileImage.setBackgroundResource(R.drawable.usericon2);
            }
            profileImage.setImageBitmap(ImageUtils.toBitmap(this, session.getImage()));
        } catch (NullPointerException e) {
            profileImage.setImageBitmap(ImageUtils.toBitmap(this, session.getImage()));
        }
        designationView.setText(session.getDesignation());
        phoneText.setText(session.getPhone());
        // The sign-out tile gets no listener here; onclickSignout takes a View so it can serve as
        // that tile's click handler.
        exitImage.setOnClickListener(new AdminBackListener(this));

        reportImage.setOnClickListener(new ReportClickListener(this));

        notificationImage.setOnClickListener(new NotificationClickListener(this));
        taskImage.setOnClickListener(new TaskClickListener(this));
        signinImage.setOnClickListener(new SigninClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean value;
        switch (item.getItemId()) {
            // The settings entry of the main menu works as logout: it asks for confirmation and
            // returns true to mark the item handled, while other items fall through to the
            // superclass.
            case R.id.action_settings:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Confirm Logout...");
                alertDialog.setMessage("Are you sure you want to Logout?");
                alertDialog.setIcon(R.drawable.exit);
                alertDialog.setPositiveButton("YES", new LogoutYesListener(this));
                alertDialog.setNegativeButton("NO", new LogoutNoListener(this));
                alertDialog.show();
                value = true;
                break;
            default:
                value = super.onOptionsItemSelected(item);
                break;
        }
        return value;
    }

    /**
     * Only asks for confirmation; the sign-out itself depends on SignoutYesListener.
     */
    public void onclickSignout(View view) {
        AlertDialog.Builder alertDialogBuilders = new AlertDialog.Builder(this);
        alertDialogBuilders.setMessage("Do you want to Signout");
        alertDialogBuilders.setPositiveButton("Yes", new SignoutYesListener(this));
        alertDialogBuilders.setNegativeButton("No", new SignoutNoListener(this));
        alertDialogBuilders.show();
    }
}
