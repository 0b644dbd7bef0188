/*
 * isConnected returns true only when an active network exists and reports itself connected. Having
 * no active network gives false, not an exception.
 */
package com.example.rsr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkUtils {

	/**
	 * A shared message text for screens that find no connection.
	 */
	static final String NO_INTERNET_MESSAGE = "Internet is required";

	static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
