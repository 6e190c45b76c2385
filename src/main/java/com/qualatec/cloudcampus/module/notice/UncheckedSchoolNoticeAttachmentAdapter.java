/*
 * Shows one row per attachment with its name. A tap on the row goes to an AttachmentClickListener
 * made for that attachment.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Attachment;

import java.util.List;

/**
 * Lists a notice's attachments by name. It keeps the parent adapter so each row's click can reach
 * the activity.
 */
class UncheckedSchoolNoticeAttachmentAdapter extends SingleLayoutListAdapter<Attachment> {
    /**
     * Kept only so it can be handed to each row's AttachmentClickListener, which reaches the
     * activity through it.
     */
    final UncheckedSchoolNoticeAdapter adapter;

    UncheckedSchoolNoticeAttachmentAdapter(UncheckedSchoolNoticeAdapter adapter,
                       Context context, int resourceId, List<Attachment> attachmentList) {
        super(context, resourceId, attachmentList);
        this.adapter = adapter;
    }

    @Override
    protected void convert(ViewHolder holder, Attachment item) {
        // The row's text is the attachment name as returned by getName.
        holder.setText(R.id.tv_item_attach, item.getName());
        // A new listener is made on each bind and captures this row's item, so a recycled row
        // never opens an earlier attachment.
        holder.setOnClickListener(R.id.ll_item_attach, new AttachmentClickListener(UncheckedSchoolNoticeAttachmentAdapter.this, item));
    }
}
