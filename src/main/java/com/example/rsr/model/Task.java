/*
 * Holds a task text with its start and end dates as strings, set only in the constructor. The
 * fourth value is stored but has no getter.
 */
package com.example.rsr.model;

/**
 * A task with its start and end dates.
 */
public class Task {

	private String task;
	private String startDate;
	private String endDate;
	private String extra;

	public Task(String task, String startDate, String endDate, String extra) {
		this.task = task;
		this.startDate = startDate;
		this.endDate = endDate;
		this.extra = extra;
	}

	public String getTask() {
		return task;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}
}
