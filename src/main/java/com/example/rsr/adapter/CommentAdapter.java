/*
 * Shows each comment as a two-line row, with the comment text on top and its date string below,
 * unformatted.
 */
package com.example.rsr.adapter;

import android.content.Context;

import com.example.rsr.model.Comment;

import java.util.ArrayList;

/**
 * Each comment received, with its date.
 */
public class CommentAdapter extends TwoLineAdapter<Comment> {

	public CommentAdapter(Context context, ArrayList<Comment> items) {
		super(context, items);
	}

	@Override
	String firstLine(Comment item) {
		return item.getComment();
	}

	@Override
	String secondLine(Comment item) {
		return item.getDate();
	}
}
