/*
 * Binds each attachment row to its name and a click listener. owner points back to the notice item
 * adapter. The click listener follows that reference to reach the activity that opens the
 * attachment. This adapter only sets the text and the listener; the opening itself happens in
 * NoticeItemAttachmentClickListener.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Attachment;

import java.util.List;

/**
 * Lists a notice's attachments by name. Tapping a row opens that attachment's page.
 */
class NoticeItemAttachmentAdapter extends SingleLayoutListAdapter<Attachment> {
    /**
     * Read by NoticeItemAttachmentClickListener as adapter.owner.owner.activity when a row is
     * tapped.
     */
    final NoticeItemAdapter owner;

    NoticeItemAttachmentAdapter(NoticeItemAdapter noticeItemAdapter, Context context, int itemLayoutId, List<Attachment> items) {
        super(context, itemLayoutId, items);
        this.owner = noticeItemAdapter;
        Class<Hack> hackClass = Hack.class;
    }

    protected void convert(ViewHolder holder, Attachment entity) {
        // A null name from the attachment is passed straight to the row's text view.
        holder.setText(R.id.tv_item_attach, entity.getName());
        // A new listener on every bind captures this row's attachment, so a recycled row opens the
        // right one.
        holder.setOnClickListener(R.id.ll_item_attach, new NoticeItemAttachmentClickListener(this,entity));
    }
}
