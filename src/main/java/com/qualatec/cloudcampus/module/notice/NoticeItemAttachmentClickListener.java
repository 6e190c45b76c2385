/*
 * Keeps the attachment captured at bind time together with the adapter. The adapter's owner chain
 * leads to the activity that starts the web page when the row is tapped.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.Attachment;

class NoticeItemAttachmentClickListener implements View.OnClickListener {
    final NoticeItemAttachmentAdapter adapter;
    /**
     * Fixed at construction, so the listener always opens the attachment its row was bound with.
     */
    final Attachment attachment;

    NoticeItemAttachmentClickListener(NoticeItemAttachmentAdapter attachmentAdapter, Attachment attachment) {
        this.adapter = attachmentAdapter;
        this.attachment = attachment;
        Class<Hack> hackClass = Hack.class;
    }

    public void onClick(View v) {
        // Opens the attachment's webUrl in WebActivity titled "附件详情", using the notice fragment's
        // activity.
        WebActivity.start(this.adapter.owner.owner.activity, this.attachment.webUrl, "附件详情");
    }
}
