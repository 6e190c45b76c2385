/*
 * Sends a confirm request for the notice whose id the tapped state button carries as its tag, and
 * passes the button to the callback so it can be updated. A report event fires once the request is
 * sent.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;

/**
 * 全校通知，确认事件监听
 */
class SchoolNoticeConfirmClickListener implements View.OnClickListener {
    final SchoolNoticeListPage page;

    SchoolNoticeConfirmClickListener(SchoolNoticeListPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a boxed Long; a null tag or a tag of another type throws on the cast.
        final long schoolNoticeId = (long) view.getTag();
        RequestManager.getInstance().confirmSchoolNotice(
                new SchoolNoticeConfirmCallback(this, schoolNoticeId, view),
                schoolNoticeId);
        ReportEvent.NOTICE_FEED_SURE.sendEvent();
    }
}
