/*
 * Receives a homework-detail response from the request subscription and stores it on the activity
 * before asking it to refresh; the store must come first because onDetailLoaded reads detail.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import com.qualatec.thrift.homeworkcheck.GetHomeworkDetailRsp;

import rx.functions.Action1;

class DetailLoadAction implements Action1<GetHomeworkDetailRsp> {
	final HomeworkCheckDetailActivity activity;

	DetailLoadAction(HomeworkCheckDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(GetHomeworkDetailRsp response) {
		onDetailReceived(response);
	}

	public void onDetailReceived(GetHomeworkDetailRsp response) {
		activity.detail = response;
		activity.onDetailLoaded();
	}

}
