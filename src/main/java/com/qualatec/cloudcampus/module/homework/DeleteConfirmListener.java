/*
 * Dialog callback for HomeworkActivity: confirming calls showShareDialog on the activity, and
 * cancelling does nothing.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.appframework.util.DialogUtils;

class DeleteConfirmListener implements DialogUtils.DialogCallback {
	final HomeworkActivity activity;

	DeleteConfirmListener(HomeworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.showShareDialog();
	}

	@Override
	public void onCancel() {
	}
}
