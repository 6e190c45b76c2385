/*
 * Opens the detail screen for a tapped grow record, passing its feed id with request code 11; taps
 * on local records are ignored.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;

class GrowRecordClickListener implements View.OnClickListener {
    final GrowRecordAdapter adapter;
    final GrowRecordBean bean;
    
    GrowRecordClickListener(GrowRecordAdapter adapter, GrowRecordBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Local records are skipped entirely, so no detail screen opens and no report event is
        // sent for them.
        if (!bean.isFake) {
            ReportEvent.RECORD_GROW_ALBUM_LIST.sendEvent();
            Intent intent = new Intent(adapter.activity, FeedDetailActivity.class);
            intent.putExtra("feedId", bean.feedId);
            adapter.activity.startActivityForResult(intent, 11);
        }
    }
}
