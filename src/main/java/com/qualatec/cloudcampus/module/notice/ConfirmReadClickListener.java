/*
 * Click handler for a notice's confirm-read button. It sends a NoticeChecked status update whose
 * callback is bound to the tapped view, and it reports an analytics event.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.NoticeCheckType;

class ConfirmReadClickListener implements View.OnClickListener {
    final NoticeListFragment owner;

    ConfirmReadClickListener(NoticeListFragment noticeListFragment) {
        this.owner = noticeListFragment;
        Class<Hack> hackClass = Hack.class;
    }

    public void onClick(View v) {
        // NoticeItemAdapter stores the notice id as a Long tag on this button; any other tag type
        // would fail this cast.
        long noticeId = ((Long) v.getTag()).longValue();
        RequestManager.getInstance().updateClassStatus(new ConfirmReadCallback(this, noticeId, v), NoticeCheckType.NoticeChecked, noticeId);
        ReportEvent.NOTICE_FEED_SURE.sendEvent();
    }
}
