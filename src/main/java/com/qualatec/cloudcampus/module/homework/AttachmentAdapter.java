/*
 * Binds each Attachment of one homework into a row, showing its name and a click listener that
 * opens it; the owning HomeworkAdapter is kept so that listener can reach the activity.
 */
package com.qualatec.cloudcampus.module.homework;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Attachment;

import java.util.List;

class AttachmentAdapter extends SingleLayoutListAdapter<Attachment> {
	final SingleClassHomeworkDetailsActivity.HomeworkAdapter adapter;

	AttachmentAdapter(SingleClassHomeworkDetailsActivity.HomeworkAdapter homeworkAdapter, Context context, int resourceId, List<Attachment> listData) {
		super(context, resourceId, listData);
		this.adapter = homeworkAdapter;
	}

	/**
	 * Runs for each row bound; a new listener is made every time, so a reused row's click always
	 * carries the attachment it now shows.
	 */
	@Override protected void convert(ViewHolder holder, Attachment attachment) {
		holder.setText(R.id.tv_item_attach,attachment.getName());
		holder.setOnClickListener(R.id.ll_item_attach,new AttachmentClickListener(this,attachment));
	}
}
