/*
 * Shows a list of objects as one-line rows. ArrayAdapter fills each row with the item's toString,
 * so the item's type decides the text.
 */
package com.example.rsr.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Each day's work report as one line.
 */
public class TodayWorkAdapter extends ArrayAdapter<Object> {

	public TodayWorkAdapter(Context context, ArrayList<Object> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
