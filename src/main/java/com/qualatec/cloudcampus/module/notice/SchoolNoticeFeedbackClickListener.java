/*
 * Opens SchoolNoticeFeedbackActivity for the notice whose id the tapped button carries as its tag,
 * passing it as the notice_id extra, and then fires a report event.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;

/**
 * 全校通知反馈事件监听
 */
class SchoolNoticeFeedbackClickListener implements View.OnClickListener {
    final SchoolNoticeListPage page;

    SchoolNoticeFeedbackClickListener(SchoolNoticeListPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(page.activity, SchoolNoticeFeedbackActivity.class);
        // The tag is cast to Long, so the extra is stored as a long value; a non-Long tag throws
        // here.
        intent.putExtra("notice_id", (Long) view.getTag());
        page.activity.startActivity(intent);
        ReportEvent.NOTICE_FEED_BACK.sendEvent();
    }
}
