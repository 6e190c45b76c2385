/*
 * Fills the nested attachment list inside one homework row: each attachment shows its name, and
 * its row gets a click listener built for that attachment. The parent adapter is kept so the click
 * listener can reach the activity.
 */
package com.qualatec.cloudcampus.module.homework;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Attachment;

import java.util.List;

class HomeworkAttachmentAdapter extends SingleLayoutListAdapter<Attachment> {
    final HomeworkAdapter parent;

    HomeworkAttachmentAdapter(HomeworkAdapter parent, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.parent = parent;
    }

    @Override
    protected void convert(ViewHolder holder, Attachment item) {
        holder.setText(R.id.tv_item_attach, item.getName());
        holder.setOnClickListener(R.id.ll_item_attach, new HomeworkAttachmentClickListener(this, item));
    }
}
