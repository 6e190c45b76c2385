/*
 * Turns XListView gestures into loads: pull-to-refresh clears the paging context and sets refresh
 * so the result replaces the list, while load-more keeps the context so the result is appended.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.cloudcampus.view.listview.XListView;

class ListRefreshListener implements  XListView.RefreshListener{
	final SingleClassHomeworkDetailsActivity activity;

	ListRefreshListener(SingleClassHomeworkDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageContext = null;
		activity. refresh = true;
		activity.loadHomeworkList();

	}

	@Override
	public void onLoadMore() {
		activity.refresh = false;
		activity.loadHomeworkList();
	}
}
