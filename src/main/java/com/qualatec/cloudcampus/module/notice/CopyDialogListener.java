package com.qualatec.cloudcampus.module.notice;

import com.qualatec.appframework.util.DialogUtils;

/**
 * Receives the choice made in the copy dialog. The text to copy waits in activity.copyText.
 */
class CopyDialogListener implements DialogUtils.DialogItemListener {
    final NoticeLongClickListener parent;
    CopyDialogListener(NoticeLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(CharSequence text, int item) {
        // Selecting an item does nothing.
    }
}
