/*
 * Binds a school notice's attachment list: each row shows the attachment name, and tapping its
 * container opens that attachment. The parent adapter is kept so the click listener can reach the
 * page's activity.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Attachment;

import java.util.List;

class SchoolNoticeAttachmentAdapter extends SingleLayoutListAdapter<Attachment> {
    final SchoolNoticeAdapter parentAdapter;

    SchoolNoticeAttachmentAdapter(SchoolNoticeAdapter parent, Context context, int layoutId, List<Attachment> items) {
        super(context, layoutId, items);
        this.parentAdapter = parent;
    }

    @Override
    protected void convert(ViewHolder viewHolder, Attachment attachment) {
        viewHolder.setText(R.id.tv_item_attach, attachment.getName());
        // A new listener per row captures the attachment for that position.
        viewHolder.setOnClickListener(R.id.ll_item_attach, new SchoolNoticeAttachmentClickListener(this, attachment));
    }
}
