/*
 * Handles taps on the detail screen's share action. It reports the detail event and opens
 * publishing only once the activity's amusement is set; before that, taps are ignored.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;

class ClassAmusementDetailShareClickListener implements View.OnClickListener {
	final ClassAmusementDetailActivity activity;

	ClassAmusementDetailShareClickListener(ClassAmusementDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.amusement != null) {
			ReportEvent.AMUSEMENT_DETAIL.sendEvent();
			activity.openPublish();
		}
	}
}
