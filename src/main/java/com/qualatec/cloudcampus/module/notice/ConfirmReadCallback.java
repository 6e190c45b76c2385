/*
 * Receives the reply to the confirm-read request that ConfirmReadClickListener sends for one
 * notice. On success it lowers the fragment's unchecked count, refreshes and saves that count, and
 * marks the notice Finished in memory and in storage. It then disables the tapped button and
 * labels it as confirmed. On error it dismisses any progress dialog and shows the server's
 * message.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.thrift.cloudcampus.PostOAActionRsp;

class ConfirmReadCallback implements RequestManager.ResultCallback<PostOAActionRsp> {
    final ConfirmReadClickListener owner;
    final long noticeId;
    final View view;

    ConfirmReadCallback(ConfirmReadClickListener confirmReadClickListener, long noticeId, View view) {
        this.owner = confirmReadClickListener;
        this.noticeId = noticeId;
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    public void onSuccess(PostOAActionRsp response) {
        NoticeListFragment fragment = this.owner.owner;
        fragment.uncheckCount--;
        this.owner.owner.updateUncheckBar();
        this.owner.owner.saveCount();
        this.owner.owner.markFinished(this.noticeId);
        // Disabling the tapped view stops the same row from sending a second confirmation.
        this.view.setEnabled(false);
        ((TextView) this.view).setText(ResourceUtils.getString(R.string.confirmed));
    }

    public void onError(String errorMessage, int errorCode) {
        // The fragment's activity can be null, so the dialog is dismissed only when an activity
        // exists.
        if (this.owner.owner.activity != null) {
            this.owner.owner.activity.dismissProgressDialog();
        }
        ToastUtil.show(errorMessage);
    }
}
