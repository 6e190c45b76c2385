/*
 * RxJava success callback for one page of homework. It stores the server's paging context, allows
 * load-more only when hasMore is true, and merges the page into the list. It then settles the
 * indicators and the empty layout.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.thrift.cloudcampus.GetHomeworkListRsp;

import rx.functions.Action1;

class HomeworkListSuccessAction implements Action1 {
	final SingleClassHomeworkDetailsActivity activity;

	HomeworkListSuccessAction(SingleClassHomeworkDetailsActivity activity) {
		this.activity = activity;
	}

	public void call(Object aVoid) {
		handleHomeworkList((GetHomeworkListRsp)aVoid);
	}

	public void handleHomeworkList(GetHomeworkListRsp getHomeworkListRsp) {
		activity.dismissProgressDialog();
		// This is the context loadHomeworkList sends on the next call where refresh is false.
		activity.pageContext = getHomeworkListRsp.context;
		activity.mXListView.setPullLoadEnable(getHomeworkListRsp.hasMore);
		activity.stopLoadingMore();
		// The list is updated before updateEmptyLayout, so the empty check sees the new
		// items.
		activity.addHomeworks(getHomeworkListRsp);
		activity.stopRefreshing();
		activity.updateEmptyLayout();
	}
}
