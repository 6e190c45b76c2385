package com.qualatec.cloudcampus.module.homework;

import com.qualatec.appframework.util.DialogUtils;

class RefreshCallback implements DialogUtils.DialogCallback {
	final HomeworkActivity activity;

	RefreshCallback(HomeworkActivity activity) {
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
