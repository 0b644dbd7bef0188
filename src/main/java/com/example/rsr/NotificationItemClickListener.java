/*
 * Acts as both the list's item listener and the comment dialog's button listener. A tap copies the
 * row's employee id and registration id onto NotificationList and opens a dialog with a fresh
 * comment field. Send stores the text as the activity's comment and calls sendComment only when
 * that text is not empty.
 */
package com.example.rsr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.example.rsr.model.Notification;

/**
 * Asks for a comment to the employee of the leave tapped, and sends it.
 */
class NotificationItemClickListener implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener {

	final NotificationList activity;
	/**
	 * Rebuilt on every tap, so the button callback always reads the field of the latest dialog.
	 */
	EditText commentField;

	NotificationItemClickListener(NotificationList activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Notification item = (Notification) activity.listarray.get(position);
		// The target ids are set on tap, before any comment is typed, so they stay those of the
		// last row tapped even when the dialog is cancelled.
		activity.toId = item.getEmpId();
		activity.regId = item.getRegId();
		commentField = new EditText(activity);
		commentField.setHint("Comment");
		new AlertDialog.Builder(activity).setTitle("Comment to " + item.getEmpName()).setView(commentField)
				.setPositiveButton("Send", this).setNegativeButton("Cancel", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The comment is stored on the activity before the empty check, so an empty comment is
		// still written there.
		activity.comment = commentField.getText().toString();
		if (activity.comment.isEmpty())
			Toast.makeText(activity, "Please enter a comment", Toast.LENGTH_LONG).show();
		else
			activity.sendComment();
	}
}
