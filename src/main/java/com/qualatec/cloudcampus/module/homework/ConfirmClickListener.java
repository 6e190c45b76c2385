/*
 * Sends a Confirm status update for the homework whose id is stored as the clicked view's tag,
 * then reports a tracking event.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.NoticeCheckType;

class ConfirmClickListener implements View.OnClickListener {
	final HomeworkActivity activity;

	ConfirmClickListener(HomeworkActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The tag must be a Long; a missing or different tag fails the cast or the unboxing.
		long tagId = (Long)view.getTag();
		RequestManager.getInstance().updateClassStatus(new ConfirmCallback(this, tagId, view), NoticeCheckType.Confirm, tagId);
		ReportEvent.PREVIEW_WORK_FOR_PARENT_DOWN.sendEvent();
	}
}
