/*
 * Holds one employee's attendance on one date as seven strings, with no parsing.
 */
package com.example.rsr.model;

/**
 * One employee's attendance on one date.
 */
public class DailyReport {

	private String empName;
	private String loginTime;
	private String logoutTime;
	private String leaveStatus;
	private String extra;
	private String duration;
	private String reason;

	/**
	 * The seven strings must be passed in this order: name, login, logout, leave status, extra,
	 * duration, reason. Swapping two of them still compiles and only shows up in the rows.
	 */
	public DailyReport(String empName, String loginTime, String logoutTime, String leaveStatus, String extra, String duration, String reason) {
		this.empName = empName;
		this.loginTime = loginTime;
		this.logoutTime = logoutTime;
		this.leaveStatus = leaveStatus;
		this.extra = extra;
		this.duration = duration;
		this.reason = reason;
	}

	public String getEmpName() {
		return empName;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public String getLogoutTime() {
		return logoutTime;
	}

	public String getLeaveStatus() {
		return leaveStatus;
	}

	public String getDuration() {
		return duration;
	}

	public String getReason() {
		return reason;
	}
}
