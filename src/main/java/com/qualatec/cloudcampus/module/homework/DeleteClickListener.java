/*
 * Delete button handler that takes the homework id from the clicked view's tag.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final HomeworkActivity activity;

	DeleteClickListener(HomeworkActivity activity) {
		this.activity = activity;
	}

	/**
	 * The id is stored before confirmDelete runs.
	 */
	public void onClick(View view) {
		// A tag that is not a Long throws ClassCastException.
		activity.deleteId = (Long)view.getTag();
		activity.confirmDelete();
	}
}
