/*
 * Opens the tapped attachment's web URL in WebActivity with a fixed title string, using the
 * activity reached through the attachment adapter's parent adapter.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.Attachment;

class AttachmentClickListener implements View.OnClickListener {
    final UncheckedSchoolNoticeAttachmentAdapter adapter;
    final Attachment attachment;
    AttachmentClickListener(UncheckedSchoolNoticeAttachmentAdapter adapter, Attachment attachment) {
        this.adapter = adapter;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        // The activity is looked up through adapter.adapter at click time, not captured when the
        // listener is built.
        WebActivity.start(adapter.adapter.activity,  attachment.webUrl, "附件详情");
    }
}
