/*
 * Acts as both the view click listener and the dialog button listener. The view click builds a
 * fresh email field and dialog. The Send button reads that field and, when it is not empty, stores
 * the email on LoginActivity and then calls requestPasswordReset.
 */
package com.example.rsr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Asks for the email the password is to be sent to, and requests the reset when one is given.
 */
class ForgotPasswordClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

	final LoginActivity activity;
	/**
	 * Replaced on every view click, and the Send callback reads the latest one, so that callback
	 * only works after onClick(View) has built it.
	 */
	EditText emailField;

	ForgotPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		emailField = new EditText(activity);
		emailField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		emailField.setHint("Email");
		// This object is the Send listener, while Cancel gets a null listener and only closes the
		// dialog.
		new AlertDialog.Builder(activity).setTitle("Forgot password?").setView(emailField)
				.setPositiveButton("Send", this).setNegativeButton("Cancel", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String email = emailField.getText().toString();
		// An empty email only shows a toast. The dialog has already closed on Send, so the user
		// has to open it again.
		if (email.isEmpty()) {
			Toast.makeText(activity, "Please enter your email", Toast.LENGTH_LONG).show();
		} else {
			activity.email = email;
			activity.requestPasswordReset();
		}
	}
}
