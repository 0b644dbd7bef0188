/*
 * Holds an employee who can be given tasks. The name, id, designation and guid are set only
 * through the constructor, and the no-argument form leaves them null.
 */
package com.example.rsr.model;

/**
 * An employee tasks can be given to.
 */
public class Employee {

	private String name;
	private String empId;
	private String designation;
	private String guid;

	public Employee() {
	}

	public Employee(String name, String empId, String designation, String guid) {
		this.name = name;
		this.empId = empId;
		this.designation = designation;
		this.guid = guid;
	}

	public String getName() {
		return name;
	}

	public String getEmpId() {
		return empId;
	}

	public String getDesignation() {
		return designation;
	}

	public String getGuid() {
		return guid;
	}

}
