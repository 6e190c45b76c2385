/*
 * RxJava success callback for the homework count: a non-null response is cached first and then
 * bound to the views, and a null one is ignored.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.thrift.cloudcampus.GetHomeworkCountRsp;

import rx.functions.Action1;

class HomeworkCountSuccessAction implements Action1 {
	final HomeworkCountActiviy activity;

	HomeworkCountSuccessAction(HomeworkCountActiviy activity) {
		this.activity = activity;
	}

	public void call(Object aVoid) {
		handleCount((GetHomeworkCountRsp)aVoid);
	}

	public void handleCount(GetHomeworkCountRsp result) {
		if(result != null ){
			activity.cacheRsp(result);
			activity.bindRsp(result);
		}
	}
}
