/*
 * Handles taps on a notice's check button: it reads the NoticeFeed from the tapped view's tag and
 * sends a NoticeChecked action for that notice id to the server. A report event fires as soon as
 * the request is sent, whatever the reply.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.NoticeCheckType;
import com.qualatec.thrift.cloudcampus.NoticeFeed;

class NoticeCheckClickListener implements View.OnClickListener {
    final NoticeUnCheckedActivity activity;

    NoticeCheckClickListener(NoticeUnCheckedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a NoticeFeed; any other tag fails the cast, and a null tag fails when
        // noticeId is read.
        final NoticeFeed feedItem = (NoticeFeed) view.getTag();
        RequestManager.getInstance().postOAAction(new NoticeCheckCallback(this, feedItem, view),
                NoticeCheckType.NoticeChecked, feedItem.noticeId);
        ReportEvent.PREVIEW_WORK_FOR_PARENT_DOWN.sendEvent();
    }
}
