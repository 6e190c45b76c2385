/*
 * RxJava error callback for the homework list. It closes the dialog, shows the error message, and
 * ends both the refresh and load-more indicators. It then checks the empty layout against the
 * unchanged list and logs the failure.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

class HomeworkListErrorAction implements Action1 {
	final SingleClassHomeworkDetailsActivity activity;

	HomeworkListErrorAction(SingleClassHomeworkDetailsActivity activity) {
		this.activity = activity;
	}

	public void call(Object aVoid) {
		handleError((Throwable)aVoid);
	}

	public void handleError(Throwable throwable) {
		activity.dismissProgressDialog();
		ToastUtil.showMessage(throwable.getMessage());
		activity.stopRefreshing();
		activity.stopLoadingMore();
		activity.updateEmptyLayout();
		AppLogger.debug(SingleClassHomeworkDetailsActivity.TAG, "load data from Net fail");
	}
}
