/*
 * Delivers the feedback reply for a school notice to SchoolNoticeFeedbackActivity. On success it
 * stores the completion rate, shows the feedback and closes the progress dialog. On error it
 * closes the dialog and shows the message.
 */
package com.qualatec.cloudcampus.module.notice;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeFeedBackRsp;

class SchoolNoticeFeedbackLoadCallback implements RequestManager.ResultCallback<GetSchoolNoticeFeedBackRsp> {
    final SchoolNoticeFeedbackActivity activity;

    SchoolNoticeFeedbackLoadCallback(SchoolNoticeFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetSchoolNoticeFeedBackRsp response) {
        // completionRate is assigned before showFeedback runs with the same response.
        activity.completionRate = response.rate;
        activity.showFeedback(response);
        // The dialog is closed only after showFeedback returns, so it stays up while the result is
        // drawn.
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        activity.dismissProgressDialog();
        ToastUtil.show(errorMessage);
    }

}
