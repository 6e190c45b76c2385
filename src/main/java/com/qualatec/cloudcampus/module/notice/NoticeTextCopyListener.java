/*
 * On a long-press of a notice text view, it saves the trimmed text on the activity and opens the
 * copy dialog, whose choice NoticeTextCopyDialogListener handles.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;

class NoticeTextCopyListener implements View.OnLongClickListener {
    final NoticeUnCheckedAdapter parent;

    NoticeTextCopyListener(NoticeUnCheckedAdapter parent) {
        this.parent = parent;
    }

    @Override
    public boolean onLongClick(View view) {
        parent.activity.copyText = ((TextView) view).getText().toString().trim();
        DialogUtils.showItemDialog(parent.activity, R.array.chat_dialog_copy,
                new NoticeTextCopyDialogListener(this));
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
