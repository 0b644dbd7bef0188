/*
 * Keeps static latitude and longitude strings shared across the app. start seeds them from the GPS
 * provider's last known fix, if there is one, and then registers a listener whose callbacks
 * overwrite them on every update.
 */
package com.example.rsr;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * The last known position, kept up to date by the GPS provider once started.
 */
class LocationHolder implements LocationListener {

	/**
	 * These keep their initial values until a first fix arrives, either from the last known
	 * location or from an update.
	 */
	static String latitude = "", longitude = "";

	static void start(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (last != null)
			update(last);
		// A minimum time and distance of zero ask for every GPS update. Each call registers
		// another LocationHolder, and all of them write the same static fields.
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, new LocationHolder());
	}

	/**
	 * Values are kept as text through String.valueOf, so a latitude of 12.5 is stored as "12.5".
	 */
	private static void update(Location location) {
		latitude = String.valueOf(location.getLatitude());
		longitude = String.valueOf(location.getLongitude());
	}

	@Override
	public void onLocationChanged(Location location) {
		update(location);
	}

	/**
	 * The status and provider callbacks do nothing, and only position changes update the fields.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
