/*
 * Holds a received comment and its date, both as plain strings. The no-argument constructor leaves
 * both null.
 */
package com.example.rsr.model;

/**
 * A comment received, with its date.
 */
public class Comment {

	private String comment;
	private String date;

	public Comment() {
	}

	public Comment(String comment, String date) {
		this.comment = comment;
		this.date = date;
	}

	public String getComment() {
		return comment;
	}

	public String getDate() {
		return date;
	}
}
