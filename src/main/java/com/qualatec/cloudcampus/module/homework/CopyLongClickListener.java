/*
 * On long press of a homework text, stores its trimmed text in the activity's copiedText and opens
 * a copy dialog whose choice goes to ChatCopyListener.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;

class CopyLongClickListener implements View.OnLongClickListener {
	final SingleClassHomeworkDetailsActivity.HomeworkAdapter holder;

	CopyLongClickListener(SingleClassHomeworkDetailsActivity.HomeworkAdapter holder) {
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View view) {
		holder.activity.copiedText = ((TextView) view).getText().toString().trim();
		DialogUtils.showItemsDialog(holder.activity, R.array.chat_dialog_copy, new ChatCopyListener(this));
		// Returning true consumes the long press, so no normal click follows it.
		return true;
	}
}
