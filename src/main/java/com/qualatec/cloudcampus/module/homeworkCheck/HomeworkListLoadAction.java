/*
 * Acts as the RxJava success handler for a homework list page. It updates the activity's paging
 * state and then shows the results.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import com.qualatec.thrift.homeworkcheck.GetHomeworkListRsp;

import rx.functions.Action1;

    class HomeworkListLoadAction implements Action1<GetHomeworkListRsp> {
        final HomeworkCheckRecordActivity mActivity;
        HomeworkListLoadAction(HomeworkCheckRecordActivity activity) {
            this.mActivity = activity;
        }

    @Override
    public void call(GetHomeworkListRsp resp) {
        onHomeworkListLoaded(resp);
    }

    /**
     * The page cursor and hasMore flag are stored before the list is shown, so the next load-more
     * continues from this response's page.
     */
    public void onHomeworkListLoaded(GetHomeworkListRsp resp) {
        mActivity.mPage = resp.page;
        mActivity.setHasMore(resp.hasMore);
        mActivity.showHomeworkList(resp);
    }
}
