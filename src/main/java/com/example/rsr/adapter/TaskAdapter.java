/*
 * Shows each employee as a two-line row, with the name on top and the designation below, for
 * choosing who gets a task.
 */
package com.example.rsr.adapter;

import android.content.Context;

import com.example.rsr.model.Employee;

import java.util.ArrayList;

/**
 * Each employee with the designation.
 */
public class TaskAdapter extends TwoLineAdapter<Employee> {

	public TaskAdapter(Context context, ArrayList<Employee> items) {
		super(context, items);
	}

	@Override
	String firstLine(Employee item) {
		return item.getName();
	}

	@Override
	String secondLine(Employee item) {
		return item.getDesignation();
	}
}
