/*
 * Handles messages for AmusementDetailActivity by showing its class list popup, unless the
 * activity's scrollToTop flag is set. The message contents are never read.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.os.Handler;
import android.os.Message;

class AmusementDetailHandler extends Handler {
	final AmusementDetailActivity activity;

	AmusementDetailHandler(AmusementDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.scrollToTop) {
			activity.showClassListPopup();
		}
	}
}
