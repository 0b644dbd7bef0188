/*
 * Takes each incoming push, copies its extras into shared static fields that later screens read,
 * and posts a tappable notification. A push counts as a leave push only when it carries
 * "leave_date". A leave push is titled with the leave reason and opens NotificationList. Any other
 * push shows "message" and opens EmpNotificationList.
 */
package com.example.rsr.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.rsr.EmpNotificationList;
import com.example.rsr.NotificationList;

/**
 * Receives the app's pushes: keeps their extras in static fields for the lists to read, and posts
 * a notification opening the leave list for a leave push, or the comment list otherwise.
 */
public class GcmMessageHandler extends BroadcastReceiver {

	/**
	 * Every push overwrites all six fields, and an extra the push lacks becomes null, so readers
	 * only ever see the latest push.
	 */
	public static String message, leaveType, leaveReason, leaveDate, status, leaveStatus;

	@Override
	public void onReceive(Context context, Intent intent) {
		message = intent.getStringExtra("message");
		leaveType = intent.getStringExtra("leave_type");
		leaveReason = intent.getStringExtra("leave_reason");
		leaveDate = intent.getStringExtra("leave_date");
		status = intent.getStringExtra("status");
		leaveStatus = intent.getStringExtra("leave_status");
		boolean leave = leaveDate != null;
		Intent open = new Intent(context, leave ? NotificationList.class : EmpNotificationList.class);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent and refreshes its
		// extras, while the fixed notify id 1 replaces any earlier notification.
		PendingIntent pending = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(leave ? "Leave request" : "New comment")
				.setContentText(leave ? leaveReason : message)
				.setContentIntent(pending)
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
	}
}
