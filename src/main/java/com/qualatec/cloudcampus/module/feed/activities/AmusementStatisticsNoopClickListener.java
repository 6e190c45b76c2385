/*
 * Does nothing on click. The statistics adapter sets it on rows whose version is below 1, which
 * replaces any listener left from an earlier bind.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

class AmusementStatisticsNoopClickListener implements View.OnClickListener {
	final AmusementStatisticsAdapter adapter;

	AmusementStatisticsNoopClickListener(AmusementStatisticsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
