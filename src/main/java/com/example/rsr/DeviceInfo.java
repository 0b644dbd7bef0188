/*
 * getGuid reads the guid through a new SessionManager built on the static context that
 * BaseActivity.onCreate stores.
 */
package com.example.rsr;

import android.content.Context;

/**
 * The signed-in user's guid, as the session holds it. BaseActivity hands in the context.
 */
class DeviceInfo {

	static Context context;

	static String getGuid() {
		return new SessionManager(context).getGuid();
	}
}
