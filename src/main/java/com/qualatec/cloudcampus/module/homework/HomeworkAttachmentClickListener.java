/*
 * Opens an attachment's web URL in the in-app web screen under a fixed title, reaching the
 * activity through the attachment adapter and its parent homework adapter.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.Attachment;

class HomeworkAttachmentClickListener implements View.OnClickListener {

    final HomeworkAttachmentAdapter parent;

    final Attachment attachment;

    HomeworkAttachmentClickListener(HomeworkAttachmentAdapter parent, Attachment attachment) {
        this.parent = parent;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        WebActivity.start(parent.parent.activity, attachment.webUrl, "附件详情");
    }
}
