/*
 * Opens the unconfirmed-notice screen that matches the page's class: NoticeListFragment opens
 * NoticeUnCheckedActivity and SchoolNoticeListPage opens SchoolNoticeUnCheckedActivity. The page's
 * unconfirmed count goes along as an extra, the screen starts for a result with request code 2,
 * and a report event is sent.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;

class UncheckedNoticeClickListener implements View.OnClickListener {
    final NoticeListPager activity;
    UncheckedNoticeClickListener(NoticeListPager activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent uncheckNoticeIntent = null;
        if(this.activity instanceof NoticeListFragment){
            uncheckNoticeIntent = new Intent((Context) activity.activity, NoticeUnCheckedActivity.class);
        }else if(this.activity instanceof SchoolNoticeListPage){
            uncheckNoticeIntent = new Intent((Context) activity.activity, SchoolNoticeUnCheckedActivity.class);
        }
        // ConfirmCallback lowers SchoolNoticeUnCheckedActivity's own uncheckCount after each
        // confirm.
        uncheckNoticeIntent.putExtra("uncheckcount", activity.uncheckCount);
        ((NoticeActivity) activity.activity).startActivityForResult(uncheckNoticeIntent, 2);
        ReportEvent.NOTICE_UNREADER_NOTICE.sendEvent();
    }
}
