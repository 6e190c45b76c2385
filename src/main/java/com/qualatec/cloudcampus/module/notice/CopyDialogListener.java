/*
 * Receives the item chosen in the long-press copy dialog and copies the text that
 * NoticeLongClickListener stored on the activity.
 */
package com.qualatec.cloudcampus.module.notice;

import com.qualatec.appframework.util.ClipboardUtil;
import com.qualatec.appframework.util.DialogUtils;

class CopyDialogListener implements DialogUtils.DialogItemListener {
    final NoticeLongClickListener parent;
    CopyDialogListener(NoticeLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(CharSequence text, int item) {
        // The only item, "copy", puts the stored text on the clipboard.
        if (item == 0) {
            // The text is read from the activity at click time, so it is whatever the last long
            // press stored.
            ClipboardUtil.copyText(parent.adapter.activity.copyText);
        }
    }
}
