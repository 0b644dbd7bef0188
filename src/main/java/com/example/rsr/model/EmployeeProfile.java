/*
 * Holds the eight profile fields read from the update screen's edit fields. They are set once in
 * the constructor and never changed.
 */
package com.example.rsr.model;

/**
 * The profile fields sent by the update profile screen.
 */
public class EmployeeProfile {

	private String name;
	private String designation;
	private String phone;
	private String email;
	private String dob;
	private String joiningDate;
	private String bloodGroup;
	private String address;

	/**
	 * The argument order must match SaveClickListener's call: name, designation, phone, email,
	 * dob, joining date, blood group, address. All eight are Strings, so a swap still compiles.
	 */
	public EmployeeProfile(String name, String designation, String phone, String email, String dob, String joiningDate, String bloodGroup, String address) {
		this.name = name;
		this.designation = designation;
		this.phone = phone;
		this.email = email;
		this.dob = dob;
		this.joiningDate = joiningDate;
		this.bloodGroup = bloodGroup;
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public String getDesignation() {
		return designation;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getDob() {
		return dob;
	}

	public String getJoiningDate() {
		return joiningDate;
	}

	public String getBloodGroup() {
		return bloodGroup;
	}

	public String getAddress() {
		return address;
	}
}
