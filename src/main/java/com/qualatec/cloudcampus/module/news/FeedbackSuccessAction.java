/*
 * Success handler for the feedback submit request: it closes the dialog it was given, shows a
 * success toast and finishes the feedback activity.
 */
package com.qualatec.cloudcampus.module.news;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.thrift.cloudcampus.PostQuestionRsp;

import rx.functions.Action1;

/**
 * 意见反馈发送成功
 */
class FeedbackSuccessAction implements Action1 {
    final NewsFeedBackActivity activity;
    final MaterialDialog dialog;

    FeedbackSuccessAction(NewsFeedBackActivity activity, MaterialDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void call(Object o) {
        handleFeedbackSuccess((PostQuestionRsp) o);
    }

    public void handleFeedbackSuccess(PostQuestionRsp postQuestionRsp) {
        dialog.dismiss();
        ToastUtil.showToast((CharSequence) "提交成功");
        // The dialog is dismissed before finish so it does not outlive the activity's window.
        activity.finish();
    }
}
