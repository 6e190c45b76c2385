/*
 * Opens the publish screen from the grow record screen after sending the camera report event. It
 * uses request code 100, distinct from the 11 used when a record's detail is opened.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;

/**
 * 记录监听
 */
class PublishClickListener implements View.OnClickListener {
    final GrowRecordActivity activity;

    PublishClickListener(GrowRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        ReportEvent.GROW_RECORD_PAGE_CAMERA.sendEvent();
        Intent intent = new Intent(activity, FeedPublishActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
