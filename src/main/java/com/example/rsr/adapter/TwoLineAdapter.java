/*
 * Base for the two-line list adapters. Each subclass supplies two strings per item, and getView
 * writes them into the platform's two-line row.
 */
package com.example.rsr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each item as a row of two lines, given by the subclass.
 */
abstract class TwoLineAdapter<T> extends ArrayAdapter<T> {

	TwoLineAdapter(Context context, ArrayList<T> items) {
		// Naming text1 as the text field makes ArrayAdapter write the item's toString there first,
		// and getView then overwrites it.
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
	}

	abstract String firstLine(T item);

	abstract String secondLine(T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView reuses convertView when it can and fills text1. Both lines are then set
		// again every time, so a reused row never keeps an old item's text.
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(android.R.id.text1)).setText(firstLine(getItem(position)));
		((TextView) row.findViewById(android.R.id.text2)).setText(secondLine(getItem(position)));
		return row;
	}
}
