/*
 * RxJava success callback for class feedback; it hands the response to the activity to display and
 * then closes the progress dialog.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.thrift.cloudcampus.GetHomeWorkFeedBackByClassRsp;

import rx.functions.Action1;

class FeedbackByClassSuccessAction implements Action1 {
	final HomeworkFeedbackByClassActivity activity;

	FeedbackByClassSuccessAction(HomeworkFeedbackByClassActivity activity) {
		this.activity = activity;
	}

	public void call(Object aVoid) {
		// Any other emitted type throws ClassCastException here.
		handleFeedback((GetHomeWorkFeedBackByClassRsp)aVoid);
	}

	public void handleFeedback(GetHomeWorkFeedBackByClassRsp rsp) {
		activity.showFeedback(rsp);
		activity.dismissProgressDialog();
	}
}
