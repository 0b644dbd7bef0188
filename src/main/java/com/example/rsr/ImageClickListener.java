/*
 * Starts a pick request for any image type, tagged with the activity's galleryRequestCode.
 * onActivityResult has to match that code to recognise the picked image.
 */
package com.example.rsr;

import android.content.Intent;
import android.view.View;

/**
 * Asks for an image from the gallery; the answer comes back in onActivityResult.
 */
class ImageClickListener implements View.OnClickListener {

	final UpdateProfile_Activity activity;

	ImageClickListener(UpdateProfile_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, activity.galleryRequestCode);
	}

}
