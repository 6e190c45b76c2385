/*
 * Opens a tapped attachment in WebActivity with its webUrl and a fixed Chinese page title.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.Attachment;

class AttachmentClickListener implements View.OnClickListener{
	final AttachmentAdapter adapter;
	final Attachment attachment;

	AttachmentClickListener(AttachmentAdapter attachmentAdapter, Attachment attachment1) {
		this.adapter = attachmentAdapter;
		this.attachment = attachment1;
	}

	@Override public void onClick(View v) {
		// Goes from AttachmentAdapter to HomeworkAdapter to the hosting activity, which is passed
		// as the first argument of WebActivity.start.
		WebActivity.start(adapter.adapter.activity, attachment.webUrl,"附件详情");
	}
}
