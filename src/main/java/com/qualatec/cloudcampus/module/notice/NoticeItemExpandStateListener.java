/*
 * Reacts when a notice's expandable text changes state. After a collapse it uses the owner
 * adapter's list to bring the text's row back into view.
 */
package com.qualatec.cloudcampus.module.notice;

import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.view.ExpandableTextView;

class NoticeItemExpandStateListener implements ExpandableTextView.OnExpandStateChangeListener {
    /**
     * Holds only the position computed during the latest collapse.
     */
    private int position;
    final NoticeItemAdapter owner;

    NoticeItemExpandStateListener(NoticeItemAdapter noticeItemAdapter) {
        this.owner = noticeItemAdapter;
        Class<Hack> hackClass = Hack.class;
    }

    public void onExpandStateChanged(TextView textView, boolean isExpanded) {
        // Only a collapse moves the list, selecting the row that holds the text. Expanding leaves
        // the scroll position alone.
        if (!isExpanded) {
            // The position is looked up from the text view itself, so it matches whichever notice
            // a recycled row now holds.
            this.position = this.owner.owner.listView.getPositionForView(textView);
            this.owner.owner.listView.setSelection(this.position);
        }
    }
}
