package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;

class ConfirmClickListener implements View.OnClickListener {
    final SchoolNoticeUnCheckedActivity activity;
    ConfirmClickListener(SchoolNoticeUnCheckedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // UncheckedSchoolNoticeAdapter stores the row's SchoolNoticeBean as the tag of the confirm-state
        // view, so this cast holds only for that view.
        final SchoolNoticeBean bean = (SchoolNoticeBean) v.getTag();
        // The clicked view goes to the callback so the button can be updated when the server
        // answers.
        RequestManager.getInstance().confirmSchoolNotice(new ConfirmCallback(ConfirmClickListener.this, bean, v), bean.noticeId);
        ReportEvent.PREVIEW_WORK_FOR_PARENT_DOWN.sendEvent();
    }
}
