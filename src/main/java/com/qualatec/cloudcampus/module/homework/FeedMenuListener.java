/*
 * Item listener of the copy dialog; it reaches HomeworkActivity through the
 * HomeworkLongClickListener that created it, following two parent links.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.appframework.util.ClipboardUtil;
import com.qualatec.appframework.util.DialogUtils;

/**
 * The copy menu of a homework text in the homework list: its one item copies the text the long
 * press kept on the activity.
 */
class FeedMenuListener implements DialogUtils.DialogItemListener {

    final HomeworkLongClickListener parent;

    FeedMenuListener(HomeworkLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(CharSequence text, int position) {
        // Any other position is ignored.
        if (position == 0) {
            // Copies whatever copiedText holds when the item is tapped, not what it held when the
            // menu opened.
            ClipboardUtil.copy(parent.parent.activity.copiedText);
        }
    }
}
