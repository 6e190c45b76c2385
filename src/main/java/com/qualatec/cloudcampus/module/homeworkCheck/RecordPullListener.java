/*
 * Turns the XListView's pull-to-refresh and load-more gestures into calls to loadHomeworkPage. It
 * sets mIsRefresh so the activity can tell whether to replace the list or add to it.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import com.qualatec.cloudcampus.view.listview.XListView;

class RecordPullListener implements XListView.RefreshListener {    /**
 * 加载最新的作业列表
 */

    final HomeworkCheckRecordActivity mActivity;
    RecordPullListener(HomeworkCheckRecordActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onRefresh() {
        HomeworkCheckRecordActivity activity = mActivity;
        activity.mIsRefresh = true;
        // A null page asks for the first page again.
        mActivity.mPage = null;
        activity.loadHomeworkPage(mActivity.mPage);
    }

    @Override
    public void onLoadMore() {
        HomeworkCheckRecordActivity activity = mActivity;
        // This reuses the page cursor that HomeworkListLoadAction saved from the last response.
        activity.mIsRefresh = false;
        activity.loadHomeworkPage(mActivity.mPage);
    }
}
