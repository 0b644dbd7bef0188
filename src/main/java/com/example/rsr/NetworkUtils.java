package com.example.rsr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkUtils {

	static final String NO_INTERNET_MESSAGE = "Internet is required";
	static final String noConnectionMessage = NO_INTERNET_MESSAGE;

	static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	static boolean isConnected(Context context) {
		return isNetworkAvailable(context);
	}
}
