/*
 * Switches all three password inputs of the change password screen between shown and masked text
 * together. A single transformation is chosen from the checkbox state and applied to each field.
 */
package com.example.rsr;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;

/**
 * Shows the three password fields' text while the box is checked, and hides it again otherwise.
 */
class ShowPasswordListener implements CompoundButton.OnCheckedChangeListener {

	final Changepassword activity;

	ShowPasswordListener(Changepassword activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// HideReturnsTransformationMethod shows the typed characters, and
		// PasswordTransformationMethod masks them. Both come from getInstance, so one object
		// serves all three fields.
		TransformationMethod method = isChecked ? HideReturnsTransformationMethod.getInstance()
				: PasswordTransformationMethod.getInstance();
		activity.oldPasswordInput.setTransformationMethod(method);
		activity.newPasswordInput.setTransformationMethod(method);
		activity.confirmPasswordInput.setTransformationMethod(method);
	}

}
