/*
 * Opens a school notice attachment's web address in the in-app web page under the 附件详情 title,
 * using the activity reached through the attachment adapter, its parent adapter and the page.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.Attachment;

class SchoolNoticeAttachmentClickListener implements View.OnClickListener {
    final SchoolNoticeAttachmentAdapter parent;
    final Attachment attachment;

    SchoolNoticeAttachmentClickListener(SchoolNoticeAttachmentAdapter parent, Attachment attachment) {
        this.parent = parent;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        WebActivity.start(parent.parentAdapter.page.activity, attachment.webUrl, "附件详情");
    }
}
