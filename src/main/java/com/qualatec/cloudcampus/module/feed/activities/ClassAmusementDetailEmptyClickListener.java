/*
 * Click handler that sends every tap straight to ClassAmusementDetailActivity.openPublish; it
 * holds nothing but that activity.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

class ClassAmusementDetailEmptyClickListener implements View.OnClickListener {
	/**
	 * Set once by the constructor; a null activity makes every click throw.
	 */
	final ClassAmusementDetailActivity activity;

	ClassAmusementDetailEmptyClickListener(ClassAmusementDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unlike the share button, this opens publish without checking that the amusement has
		// loaded, and reports no event.
		activity.openPublish();
	}
}
