/*
 * Holds a pending leave as strings: employee name, reason, date, status, id and reg id. The
 * constructor takes them in that order, and the status has no getter.
 */
package com.example.rsr.model;

/**
 * A pending leave of an employee.
 */
public class Notification {

	private String empName;
	private String leaveReason;
	private String leaveDate;
	private String status;
	private String empId;
	private String regId;

	public Notification() {
	}

	public Notification(String empName, String leaveReason, String leaveDate, String status, String empId, String regId) {
		this.empName = empName;
		this.leaveReason = leaveReason;
		this.leaveDate = leaveDate;
		this.status = status;
		this.empId = empId;
		this.regId = regId;
	}

	public String getEmpName() {
		return empName;
	}

	public String getLeaveReason() {
		return leaveReason;
	}

	public String getLeaveDate() {
		return leaveDate;
	}

	public String getEmpId() {
		return empId;
	}

	public String getRegId() {
		return regId;
	}
}
