/*
 * Handles the item picked in a notice text's long-press dialog. It reaches the text to copy
 * through the long-click listener's chain of owner fields.
 */
package com.qualatec.cloudcampus.module.notice;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.ClipboardUtil;
import com.qualatec.appframework.util.DialogUtils;

class NoticeItemCopyDialogListener implements DialogUtils.DialogItemListener {
    final TextLongClickListener owner;

    NoticeItemCopyDialogListener(TextLongClickListener textLongClickListener) {
        this.owner = textLongClickListener;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The only item, "copy", puts the text stored in pageKey on the clipboard.
     */
    public void onItemClick(CharSequence item, int position) {
        // Any position other than 0 does nothing.
        if (position == 0) {
            ClipboardUtil.copyText(owner.owner.owner.pageKey);
        }
    }
}
