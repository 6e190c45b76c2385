/*
 * Keeps the school notice list in place when a notice body collapses: on collapse it looks up the
 * list position that holds the text view and selects that row, so the list scrolls back to it.
 */
package com.qualatec.cloudcampus.module.notice;

import android.widget.TextView;

import com.qualatec.cloudcampus.view.ExpandableTextView;

class ExpandStateListener implements ExpandableTextView.OnExpandStateChangeListener {
    private int lastPosition;
    final SchoolNoticeAdapter parent;

    ExpandStateListener(SchoolNoticeAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onExpandStateChanged(TextView tv, boolean isExpanded) {
        if(!isExpanded){
            lastPosition = parent.page.listView.getPositionForView(tv);
            parent.page.listView.setSelection(lastPosition);
        }

    }
}
