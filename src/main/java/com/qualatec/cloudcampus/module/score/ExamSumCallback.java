/*
 * Receives the exam-summary response for ScoreActivity and passes it to the PagingController page
 * callback, keeping the activity's paging context up to date. Both success and error end by
 * stopping the list's refresh and load-more indicators.
 */
package com.qualatec.cloudcampus.module.score;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetExamSumRsp;

class ExamSumCallback implements RequestManager.ResultCallback<GetExamSumRsp> {
    final ScoreActivity activity;
    final PagingController.PageCallback listener;

     ExamSumCallback(ScoreActivity activity, PagingController.PageCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(GetExamSumRsp resultData) {
        // The returned context is stored on the activity and persisted under the "exam" key, so
        // the next loadPage call resumes from it.
        activity.pageContext = resultData.context;
        CommonPageContextBean.savePageContext("exam", activity.pageContext);
        // With an empty result, the empty view is not hidden and the page callback is not called.
        if (resultData.examInfo.size() >0) {
            //if the page has some data ,hide the text
            activity.hideEmptyContainer();
            listener.onSuccess(ExamBean.fromExamInfos(resultData.examInfo), resultData.hasMore);
        }
        activity.mListView.stopRefresh();
        activity.mListView.stopLoadMore();
    }

    @Override
    public void onError(String message, int code) {
        // The paging controller is told of the failure before the message is shown to the user and
        // written to the file log.
        listener.onFailure();
        ToastUtil.show(message);
        FileLogger.debug(ScoreActivity.TAG, message);
        activity.mListView.stopRefresh();
        activity.mListView.stopLoadMore();
    }
}
