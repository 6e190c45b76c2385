/*
 * Opens one attachment's web URL in the in-app web screen under a fixed title, reaching the
 * activity through the attachment adapter's parent unchecked-list adapter.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.Attachment;

class UncheckedAttachmentClickListener implements View.OnClickListener {
    final UncheckedAttachmentAdapter parent;

    final Attachment attachment;

    UncheckedAttachmentClickListener(UncheckedAttachmentAdapter parent, Attachment attachment) {
        this.parent = parent;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        WebActivity.start(parent.parent.activity, attachment.webUrl, "附件详情");

    }
}
