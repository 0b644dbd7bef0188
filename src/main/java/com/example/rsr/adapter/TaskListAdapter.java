/*
 * Shows each task as a two-line row: the task text on top and "start to end" below, for example
 * "2024-01-02 to 2024-01-05".
 */
package com.example.rsr.adapter;

import android.content.Context;

import com.example.rsr.model.Task;

import java.util.ArrayList;

/**
 * Each task with its start and end dates.
 */
public class TaskListAdapter extends TwoLineAdapter<Task> {

	public TaskListAdapter(Context context, ArrayList<Task> items) {
		super(context, items);
	}

	@Override
	String firstLine(Task item) {
		return item.getTask();
	}

	@Override
	String secondLine(Task item) {
		return item.getStartDate() + " to " + item.getEndDate();
	}
}
