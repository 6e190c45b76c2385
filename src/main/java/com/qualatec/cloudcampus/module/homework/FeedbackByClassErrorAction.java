/*
 * RxJava error callback for loading class feedback; it closes the progress dialog and shows the
 * summary or empty layout.
 */
package com.qualatec.cloudcampus.module.homework;

import rx.functions.Action1;

class FeedbackByClassErrorAction implements Action1 {
	final HomeworkFeedbackByClassActivity activity;

	FeedbackByClassErrorAction(HomeworkFeedbackByClassActivity activity) {
		this.activity = activity;
	}

	public void call(Object aVoid) {
		handleError((Throwable)aVoid);
	}

	public void handleError(Throwable errorMsg) {
		activity.dismissProgressDialog();
		activity.showSummaryOrEmptyLayout();
	}
}
