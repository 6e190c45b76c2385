/*
 * On a long press of a TextView, stores its trimmed text on the activity and shows a list dialog
 * whose choice goes to CopyDialogListener.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;

class NoticeLongClickListener implements View.OnLongClickListener {
    final UncheckedSchoolNoticeAdapter adapter;
    NoticeLongClickListener(UncheckedSchoolNoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // The cast needs a TextView; the text is stored before the dialog opens so the copy
        // handler can read it.
        adapter.activity.copyText = ((TextView) v).getText().toString().trim();

        DialogUtils.showListDialog(adapter .activity, R.array.chat_dialog_copy, new CopyDialogListener(this));
        // Returning true consumes the long press.
        return true;
    }
}
