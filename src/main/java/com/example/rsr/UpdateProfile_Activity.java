/*
 * Edit-profile screen: it fills its fields from the stored session, lets the user pick a new image
 * and crop it square, and submits the profile through UpdateProfileRequest. The date fields open
 * date pickers through view click handlers, and the save button and the image view get listeners
 * built with this activity. After a successful reply, or on Back or the up arrow, it moves to the
 * admin dashboard or the profile screen by user type.
 */
package com.example.rsr;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bbg.rsr.R;
import com.example.rsr.model.EmployeeProfile;
import com.example.rsr.utils.ApiEndpoints;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateProfile_Activity  extends Activity{

	ImageView profileImage;
	EditText nameEdit,designationEdit,phoneEdit,emailEdit,dobEdit,joiningDateEdit,bloodGroupEdit,addressEdit;
	Button saveButton;
	SessionManager session;
	EmployeeProfile profile;

	/**
	 * Hold today's date from the last picker opened; month is zero-based, as Calendar gives it.
	 */
	private int year;
	private int month;
	private int day;
	private Uri imageUri;

	/**
	 * cropRequestCode marks the crop result; galleryRequestCode and 1888 mark image picks that
	 * lead into a crop.
	 */
	final int cropRequestCode=2;
	/**
	 * Compresses into memory and decodes the bytes back, so the returned bitmap carries the
	 * format's losses; JPEG at quality 25, as used below, drops much detail.
	 */
	public static Bitmap compressBitmap(Bitmap photo, Bitmap.CompressFormat format, int quality){
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		photo.compress(format, quality, stream);
		byte[] byteArray = stream.toByteArray();
		return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
	}
	/**
	 * Holds the encoded form of the last cropped image.
	 */
	String encodedImage = "";
	int galleryRequestCode=1;

	void handleResponse(final String response) {
		Log.e("dtails", response);
		try {
			JSONObject object = new JSONObject(response);
			String result = object.getString("result");
			String message = object.getString("msg");
			// The message always shows; the screen leaves only on success, so a failure keeps the
			// edits.
			Toast.makeText(this,message, Toast.LENGTH_LONG).show();
			if(!result.equals("success"))
				return;
			if(session.getEmpType().equals("1"))
			{
				startActivity(new Intent(this,AdminDashboard.class));
				finish();
			}else {
				startActivity(new Intent(this,ProfileActivity.class));
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sends imageUri to the crop action with a 1:1 aspect and a 512 by 512 output; return-data
	 * asks for the bitmap in the result extras under data, which onActivityResult reads.
	 */
	private void startCrop() {
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(imageUri, "image/*");
		cropIntent.putExtra("crop", "true");

		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);

		cropIntent.putExtra("outputX", 512);
		cropIntent.putExtra("outputY", 512);

		cropIntent.putExtra("return-data", true);
		startActivityForResult(cropIntent, cropRequestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Both pick codes only take the returned URI and go on to cropping; a pick that does not
		// return RESULT_OK does nothing.
		if (requestCode == 1888 && resultCode == RESULT_OK) {
			imageUri = intent.getData();
			startCrop();
		}

		else if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {
			imageUri = intent.getData();
			startCrop();
		}
		else
			if (requestCode == cropRequestCode) {
				try {
					Bundle b = intent.getExtras();
					Bitmap bitmap = (Bitmap) b.get("data");
					encodedImage = ImageUtils.encodeBitmap(bitmap);
					Bitmap bitmap1 = compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, 25);
					profileImage.setImageBitmap(bitmap1);
					// This replaces the first encoding, so encodedImage ends as the compressed
					// version shown in the view.
					encodedImage = ImageUtils.encodeBitmap(bitmap1);
				}
				catch(NullPointerException e)
				{

				}
			}

	}
	/**
	 * Reads every field from profile, which must be set before this runs; the image sent is the
	 * one stored in the session.
	 */
	final void submitProfile(){		
		Map<String, String> params = new HashMap<String, String>();
		params.put("guid", session.getGuid());
		params.put("emp_name",profile.getName());
		params.put("designation",profile.getDesignation());
		params.put("image",session.getImage());
		params.put("phoneno",profile.getPhone());
		params.put("address",profile.getAddress());
		params.put("joining_date",profile.getJoiningDate());
		params.put("bloodgroup",profile.getBloodGroup());
		params.put("email",profile.getEmail());
		params.put("dob",profile.getDob());
		new UpdateProfileRequest(this,this, ApiEndpoints.updateProfileUrl,
				params, "Please wait...");
	}

	/**
	 * Type "1" users return to the admin dashboard and others to their profile; the activity
	 * finishes so Back does not return here.
	 */
	private void navigateHome(){
		if(session.getEmpType().equals("1"))
		{
			startActivity(new Intent(this,AdminDashboard.class));
			finish();
		}else {
			startActivity(new Intent(this,ProfileActivity.class));
			finish();
		}
	}

	/**
	 * Back never runs the default handling; it always navigates by user type.
	 */
	@Override 
	public void onBackPressed() {
		navigateHome();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Public with a View argument, so a layout onClick attribute can call it; the picker opens on
	 * today's date and hands the result to JoiningDateListener.
	 */
	public void dateofjoining(View v) {
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog datePickerDialog = new DatePickerDialog(this, new JoiningDateListener(this), year, month, day);
		datePickerDialog.show();
	}

	/**
	 * A NullPointerException while decoding the stored image is ignored so the text fields still
	 * fill; each field shows the matching session value.
	 */
	public void populateFields() {
		try {
			if (!TextUtils.isEmpty(session.getImage())) {
				profileImage.setImageBitmap(ImageUtils.toBitmap(ImageUtils.decodeImage(this, session.getImage())));
			}
		} catch (NullPointerException nullException) {
		}
		nameEdit.setText(session.getName());
		designationEdit.setText(session.getDesignation());
		phoneEdit.setText(session.getPhone());
		joiningDateEdit.setText(session.getJoiningDate());
		bloodGroupEdit.setText(session.getBloodGroup());
		addressEdit.setText(session.getAddress());
		emailEdit.setText(session.getEmail());
		dobEdit.setText(session.getDob());
		Log.e("aaaa", session.getDob());
	}

	@Override
	protected void onStop(){
		super.onStop();
		// Clears encodedImage whenever the screen stops, such as when a picker covers it; a crop
		// result sets it again on return.
		encodedImage = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editprofile);
		// Keeps the keyboard hidden when the screen opens, even though the first field is
		// editable.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		profileImage=(ImageView)findViewById(R.id.userimageview);
		nameEdit = (EditText) findViewById(R.id.editname);
		designationEdit = (EditText) findViewById(R.id.editdesignation);
		phoneEdit = (EditText) findViewById(R.id.editphone);
		emailEdit = (EditText) findViewById(R.id.editemail);
		dobEdit=(EditText) findViewById(R.id.editdob);
		joiningDateEdit = (EditText) findViewById(R.id.editjdate);
		bloodGroupEdit = (EditText) findViewById(R.id.editbgroup);
		addressEdit = (EditText) findViewById(R.id.editaddress);
		saveButton =(Button) findViewById(R.id.button1);
		getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
		getActionBar().setTitle("");
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The session must exist before populateFields, which reads every value from it.
		session = new SessionManager(this);
		populateFields();
		saveButton.setOnClickListener(new SaveClickListener(this));
		profileImage.setOnClickListener(new ImageClickListener(this));
	}
	/**
	 * Works the same way as dateofjoining, with DobDateListener receiving the chosen date.
	 */
	public void onclickDob(View v) {
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DobDateListener(this), year, month, day);
		datePickerDialog.show();
	}
}
