/*
 * Handles the server reply to confirming a school notice. On success it lowers the page's
 * unchecked count, then refreshes and saves the count bar. It marks the notice Finished in memory
 * and in storage, and turns the tapped button into a disabled 'confirmed' label. On error it
 * closes any progress dialog and shows the server message.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.thrift.cloudcampus.ConfirmSchoolNoticeRsp;

/**
 * 全校通知确认回调
 */
class SchoolNoticeConfirmCallback implements RequestManager.ResultCallback<ConfirmSchoolNoticeRsp> {
    final SchoolNoticeConfirmClickListener parent;
    final long noticeId;
    final View view;

    SchoolNoticeConfirmCallback(SchoolNoticeConfirmClickListener parent, long noticeId, View view) {
        this.parent = parent;
        this.noticeId = noticeId;
        this.view = view;
    }

    @Override
    public void onSuccess(ConfirmSchoolNoticeRsp response) {
        // The pre-decrement is then assigned back, so the count drops by exactly one; for example,
        // 3 becomes 2.
        parent.page.uncheckCount = --parent.page.uncheckCount;
        parent.page.updateUncheckBar();
        parent.page.saveCount();
        parent.page.markFinished(noticeId);
        view.setEnabled(false);
        ((TextView) view).setText(ResourceUtils.getString(R.string.confirmed));
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        if (parent.page.activity != null) {
            parent.page.activity.dismissProgressDialog();
        }
        ToastUtil.show(errorMessage);
    }
}
