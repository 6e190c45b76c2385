/*
 * Handles the copy dialog opened by a long-press on school notice text: only item 0 copies the
 * text that SchoolNoticeTextLongClickListener stored in the page's pageKey.
 */
package com.qualatec.cloudcampus.module.notice;

import com.qualatec.appframework.util.ClipboardUtil;
import com.qualatec.appframework.util.DialogUtils;

class SchoolNoticeCopyDialogListener implements DialogUtils.DialogItemListener {
    final SchoolNoticeTextLongClickListener parent;

    SchoolNoticeCopyDialogListener(SchoolNoticeTextLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(CharSequence charSequence, int position) {
        if (position == 0) {
            ClipboardUtil.copyText(parent.parent.page.pageKey);
        }
    }
}
