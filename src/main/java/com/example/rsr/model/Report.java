/*
 * Holds one day of an employee's month as strings. The constructor order is date, login, logout,
 * status, leave status, and the fields never change afterwards.
 */
package com.example.rsr.model;

/**
 * One day of an employee's monthly report.
 */
public class Report {

	private String date;
	private String loginTime;
	private String logoutTime;
	private String status;
	private String leaveStatus;

	public Report(String date, String loginTime, String logoutTime, String status, String leaveStatus) {
		this.date = date;
		this.loginTime = loginTime;
		this.logoutTime = logoutTime;
		this.status = status;
		this.leaveStatus = leaveStatus;
	}

	public String getDate() {
		return date;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public String getLogoutTime() {
		return logoutTime;
	}

	public String getStatus() {
		return status;
	}

	public String getLeaveStatus() {
		return leaveStatus;
	}
}
