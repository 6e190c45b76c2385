/*
 * Handles the choice made in the copy dialog opened by a long-press on notice text: only item 0
 * copies the text the activity saved before the dialog opened.
 */
package com.qualatec.cloudcampus.module.notice;

import com.qualatec.appframework.util.ClipboardUtil;
import com.qualatec.appframework.util.DialogUtils;

class NoticeTextCopyDialogListener implements DialogUtils.DialogItemListener {
    final NoticeTextCopyListener parent;

    NoticeTextCopyDialogListener(NoticeTextCopyListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(CharSequence charSequence, int position) {
        if (position == 0) {
            ClipboardUtil.copyText(parent.parent.activity.copyText);
        }
    }
}
