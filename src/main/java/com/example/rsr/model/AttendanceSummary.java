/*
 * Holds one employee's month of attendance as plain strings. Only the name, id, designation and
 * the present and absent counts can be read back.
 */
package com.example.rsr.model;

/**
 * One employee's days present and absent in a month.
 */
public class AttendanceSummary {

	private String empName;
	private String empId;
	private String designation;
	private String extra;
	private String present;
	private String absent;

	/**
	 * The no-argument constructor leaves every field null, so an adapter would show "P: null  A:
	 * null".
	 */
	public AttendanceSummary() {
	}

	public AttendanceSummary(String empName, String empId, String designation, String extra, String present, String absent) {
		this.empName = empName;
		this.empId = empId;
		this.designation = designation;
		this.extra = extra;
		this.present = present;
		this.absent = absent;
	}

	public String getEmpName() {
		return empName;
	}

	public String getEmpId() {
		return empId;
	}

	public String getDesignation() {
		return designation;
	}

	public String getPresent() {
		return present;
	}

	public String getAbsent() {
		return absent;
	}
}
