/*
 * Handles the reply to the feedback request of ClassNoticeFeedbackActivity. Both outcomes dismiss
 * the progress dialog first. A success passes the response to showFeedback; a failure shows the
 * message and falls back to showSummaryOrEmptyLayout.
 */
package com.qualatec.cloudcampus.module.notice;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetNoticeCheckFeedbackRsp;

class NoticeFeedbackCallback implements RequestManager.ResultCallback<GetNoticeCheckFeedbackRsp> {
    final ClassNoticeFeedbackActivity activity;

    NoticeFeedbackCallback(ClassNoticeFeedbackActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSuccess(GetNoticeCheckFeedbackRsp response) {
        this.activity.dismissProgressDialog();
        this.activity.showFeedback(response);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        this.activity.dismissProgressDialog();
        ToastUtil.show(errorMsg);
        // This keeps a layout on screen even when loading fails.
        this.activity.showSummaryOrEmptyLayout();
    }
}
