/*
 * Confirm button handler for HomeUnCheckedActivity: it asks RequestManager to set the homework's
 * check status to NoticeCheckType.Confirm by its homeworkId, with a PostOAActionCallback built
 * from this listener, the homework and the button, and then sends a ReportEvent.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.Homework;
import com.qualatec.thrift.cloudcampus.NoticeCheckType;

class UncheckedConfirmClickListener implements View.OnClickListener {

    final HomeUnCheckedActivity activity;

    UncheckedConfirmClickListener(HomeUnCheckedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry the Homework as its tag, as HomeUnCheckedAdapter sets for
        // rows that still need confirming.
        Homework bean = (Homework) v.getTag();
        // The view is passed along so the callback can relabel and disable this same button.
        RequestManager.getInstance().updateClassStatus(new PostOAActionCallback(this, bean, v), NoticeCheckType.Confirm, bean.homeworkId);
        // Sent right after the request starts and before its result arrives, so it counts taps
        // rather than successful confirmations.
        ReportEvent.PREVIEW_WORK_FOR_PARENT_DOWN.sendEvent();
    }
}
