/*
 * Result callback for the homework check feedback request. The progress dialog is closed first on
 * both paths; success then shows the feedback, while failure shows the message and falls back to
 * the summary or empty layout.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetHomeworkCheckFeedbackRsp;

class HomeworkFeedbackCallback implements RequestManager.ResultCallback<GetHomeworkCheckFeedbackRsp> {
	final HomeworkFeedbackActivity activity;

	HomeworkFeedbackCallback(HomeworkFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GetHomeworkCheckFeedbackRsp rsp) {
		activity.dismissProgressDialog();
		activity.showFeedback(rsp);
	}

	@Override
	public void onError(String errorMsg, int errorCode) {
		activity.dismissProgressDialog();
		ToastUtil.show(errorMsg);
		activity.showSummaryOrEmptyLayout();
	}
}
