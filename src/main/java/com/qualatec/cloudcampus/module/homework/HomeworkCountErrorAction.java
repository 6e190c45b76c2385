/*
 * RxJava error callback for the homework count request; it logs the error message under the
 * activity's tag and calls cacheRsp with null.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

class HomeworkCountErrorAction implements Action1 {
	final HomeworkCountActiviy activity;

	HomeworkCountErrorAction(HomeworkCountActiviy activity) {
		this.activity = activity;
	}

	public void call(Object aVoid) {
		handleError((Throwable)aVoid);
	}

	public void handleError(Throwable throwable) {
		AppLogger.debug(HomeworkCountActiviy.LOG_TAG, throwable.getMessage());
		activity.cacheRsp(null);
	}
}
