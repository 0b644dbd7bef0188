/*
 * Reloads the month report each time a month is picked in the spinner, building a first-of-month
 * date string and fetching only while a network is connected.
 */
package com.example.rsr;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

class SpinnerMonthListener implements AdapterView.OnItemSelectedListener {

	private final Spinner monthSpinner;
	final EmpreportActivity activity;

	SpinnerMonthListener(EmpreportActivity activity,
			Spinner monthSpinner) {
		this.activity = activity;
		this.monthSpinner = monthSpinner;
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
		// Entries are cleared first, even when no fetch follows because there is no network.
		activity.entries.clear();
		activity.counter = monthSpinner.getSelectedItemPosition();
		Log.e("date", activity.counter + "");
		// Positions below 10 get a leading zero so the month stays two digits: position 3 gives
		// year-03-01, position 11 gives year-11-01; counter is read from the spinner's selection,
		// which matches position here.
		if (position < 10) {
			EmpreportActivity.monthDate = activity.year + "-" + "0" + activity.counter + "-" + "01";
			if(NetworkUtils.isConnected(activity))
			activity.fetchReport();
			else
				Toast.makeText(activity, NetworkUtils.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
		} else {
			EmpreportActivity.monthDate = activity.year + "-" + activity.counter + "-" + "01";
			if(NetworkUtils.isConnected(activity))
			activity.fetchReport();
			else
				Toast.makeText(activity, NetworkUtils.NO_INTERNET_MESSAGE, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
