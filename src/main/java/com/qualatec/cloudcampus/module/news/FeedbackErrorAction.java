/*
 * Error handler for the feedback submit request: it closes the dialog it was given, tells the user
 * the submission failed, and writes the error message to the file log under the feedback screen's
 * tag.
 */
package com.qualatec.cloudcampus.module.news;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.FileLogger;

import rx.functions.Action1;

/**
 * 意见反馈发送失败
 */
class FeedbackErrorAction implements Action1 {
    final MaterialDialog dialog;
    final NewsFeedBackActivity activity;

    FeedbackErrorAction(NewsFeedBackActivity activity, MaterialDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void call(Object o) {
        handleFeedbackError((Throwable) o);
    }

    public void handleFeedbackError(Throwable throwable) {
        dialog.dismiss();
        ToastUtil.showErrorToast("提交失败");
        FileLogger.debug(NewsFeedBackActivity.TAG, throwable.getMessage());
    }
}
