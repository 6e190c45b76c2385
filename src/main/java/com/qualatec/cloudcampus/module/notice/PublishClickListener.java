/*
 * When the page has a host activity, a tap sends a report event and starts NoticePublishActivity
 * for a result, with type extra 20 and request code 8.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;

class PublishClickListener implements View.OnClickListener {
    final NoticeListPager activity;
    PublishClickListener(NoticeListPager activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no host activity the tap does nothing.
        if (activity.activity != null) {
            ReportEvent.PREVIEW_NOTICE_TEACHER.sendEvent();

            // The host is cast to Context here and to NoticeActivity below, so it must be a
            // NoticeActivity.
            Intent intent = new Intent((Context) activity.activity, NoticePublishActivity.class);
            intent.putExtra("type", 20);
            ((NoticeActivity) activity.activity).startActivityForResult(intent, 8);
        }
    }
}
