/*
 * Binds each attachment of a notice to one row of a nested list. Each row shows the attachment's
 * name, and a click on the row goes to a listener that receives this adapter and that attachment.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Attachment;

import java.util.List;

/**
 * 通知的附件Adapter
 */
class AttachmentAdapter extends SingleLayoutListAdapter<Attachment> {

    /**
     * The notice adapter that built this attachment list for one of its rows. It is set once in
     * the constructor.
     */
    final NoticeUnCheckedAdapter parent;

    AttachmentAdapter(NoticeUnCheckedAdapter parent, Context context, int layoutId, List dataList) {
        super(context, layoutId, dataList);
        this.parent = parent;
    }

    @Override
    protected void convert(ViewHolder viewHolder, Attachment attachment) {
        viewHolder.setText(R.id.tv_item_attach, attachment.getName());
        // A new listener is made on every bind, so a recycled row always acts on the attachment it
        // now shows.
        viewHolder.setOnClickListener(R.id.ll_item_attach, new NoticeAttachmentClickListener(this, attachment));
    }

}
