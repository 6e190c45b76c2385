/*
 * Opens a notice attachment's web address in the in-app web page under the fixed 附件详情 title, using
 * the activity reached through the owning attachment adapter's parent.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.Attachment;

class NoticeAttachmentClickListener implements View.OnClickListener {
    final AttachmentAdapter parent;
    final Attachment attachment;

    NoticeAttachmentClickListener(AttachmentAdapter parent, Attachment attachment) {
        this.parent = parent;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View view) {
        WebActivity.start(parent.parent.activity, attachment.webUrl, "附件详情");
    }
}
