/*
 * Handles both feedback sync callbacks the same way when the join-registration form is submitted.
 * Either callback shows the submit-success toast, re-enables submitting and finishes the activity,
 * so both lead to the same end state.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class JoinRegisterFeedbackListener implements SyncListener {
    final JoinRegisterActivity activity;

    JoinRegisterFeedbackListener(JoinRegisterActivity joinRegActivity) {
        this.activity = joinRegActivity;
    }

    @Override
    public void onReceiveDevReply(List<Reply> list) {
        ToastUtil.show(R.string.submitSuccess);
        activity.enableSubmit();
        activity.finish();
    }

    @Override
    public void onSendUserReply(List<Reply> list) {
        ToastUtil.show(R.string.submitSuccess);
        activity.enableSubmit();
        activity.finish();
    }
}
