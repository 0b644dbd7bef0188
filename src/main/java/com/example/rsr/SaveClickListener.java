/*
 * Reads the eight edit fields as text into a new EmployeeProfile stored on the activity, then asks
 * the activity to submit. The profile is assigned before submitProfile runs so that the call sees
 * the values just typed, not an older profile.
 */
package com.example.rsr;

import android.util.Log;
import android.view.View;

import com.example.rsr.model.EmployeeProfile;

/**
 * Builds the profile from the edit fields, keeps a newly picked image in the session, and sends
 * the profile.
 */
class SaveClickListener implements View.OnClickListener {

	final UpdateProfile_Activity activity;

	SaveClickListener(UpdateProfile_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.profile = new EmployeeProfile(activity.nameEdit.getText().toString(),
				activity.designationEdit.getText().toString(),
				activity.phoneEdit.getText().toString(),
				activity.emailEdit.getText().toString(),
				activity.dobEdit.getText().toString(),
				activity.joiningDateEdit.getText().toString(),
				activity.bloodGroupEdit.getText().toString(),
				activity.addressEdit.getText().toString());
		Log.e("profile", activity.profile.getName() + activity.profile.getDob());
		// An empty encodedImage means no new picture was picked, so the image already in the
		// session stays as it was.
		if (!activity.encodedImage.isEmpty())
			activity.session.setImage(activity.encodedImage);
		activity.submitProfile();
	}

}
