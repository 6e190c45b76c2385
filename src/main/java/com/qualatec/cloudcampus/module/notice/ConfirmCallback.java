/*
 * Handles the server reply to confirming a school notice. On success it marks the bean's feed as
 * finished, lowers the activity's unconfirmed count and turns the tapped view into a disabled
 * "confirmed" label; on error it dismisses the progress dialog and shows the message.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.thrift.cloudcampus.ConfirmSchoolNoticeRsp;
import com.qualatec.thrift.cloudcampus.NoticeConfirmState;

class ConfirmCallback implements RequestManager.ResultCallback<ConfirmSchoolNoticeRsp> {
    final ConfirmClickListener clickListener;
    final SchoolNoticeBean bean;
    final View view;

    ConfirmCallback(ConfirmClickListener clickListener, SchoolNoticeBean bean, View view) {
        this.clickListener = clickListener;
        this.bean = bean;
        this.view = view;
    }

    @Override
    public void onSuccess(ConfirmSchoolNoticeRsp resp) {
        bean.noticeFeed.setState(NoticeConfirmState.Finished);
        clickListener.activity.uncheckCount--;
        // Disabling the view blocks another confirm tap for this notice; the cast below needs the
        // view to be a TextView.
        view.setEnabled(false);
        ((TextView) view).setText(ResourceUtils.getString(R.string.confirmed));
    }

    @Override
    public void onError(String error, int errorCode) {
        clickListener.activity.dismissProgressDialog();
        ToastUtil.show(error);
    }
}
