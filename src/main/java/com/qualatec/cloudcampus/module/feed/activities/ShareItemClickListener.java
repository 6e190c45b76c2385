/*
 * Share dialog item listener that only sends analytics. Each click sends the
 * AMUSEMENT_DETAIL_PAGE_SHARE_ITEM_CLICKED report event, typed with the share helper's item name
 * for the clicked position. It performs no sharing itself.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.cloudcampus.manger.ShareDialogHelper;
import com.qualatec.cloudcampus.module.report.ReportEvent;

class ShareItemClickListener implements ShareDialogHelper.OnShareItemClickListener {
    final AmusementDetailActivity activity;
    final ShareDialogHelper shareHelper;

    ShareItemClickListener(AmusementDetailActivity activity, ShareDialogHelper shareHelper) {
        this.activity = activity;
        this.shareHelper = shareHelper;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportEvent.AMUSEMENT_DETAIL_PAGE_SHARE_ITEM_CLICKED.sendEventWithType( shareHelper.getItemName(position));
    }
}
