/*
 * On a long press of a homework's text, stores the trimmed text in the activity's copiedText and
 * opens the chat_dialog_copy list dialog. Returning true consumes the event.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;

class HomeworkLongClickListener implements View.OnLongClickListener {
    final HomeworkAdapter parent;

    HomeworkLongClickListener(HomeworkAdapter parenet) {
        this.parent = parenet;
    }

    @Override
    public boolean onLongClick(View view) {
        parent.activity.copiedText = ((TextView) view).getText().toString().trim();
        DialogUtils.showListDialog(parent.activity, R.array.chat_dialog_copy, new FeedMenuListener(HomeworkLongClickListener.this));
        return true;
    }
}
