/*
 * When a homework text in the main list collapses, looks up that row's list position from the text
 * view and selects it, so the list jumps back to the item after the text shrinks.
 */
package com.qualatec.cloudcampus.module.homework;

import android.widget.TextView;

import com.qualatec.cloudcampus.view.ExpandableTextView;

class HomeworkExpandStateListener implements ExpandableTextView.OnExpandStateChangeListener {

    final HomeworkAdapter parent;

    private int position;

    HomeworkExpandStateListener(HomeworkAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean isExpanded) {
        if (!isExpanded) {
            //这里需要注意的是：ListView获取View位置的方法。
            position = parent.activity.mListView.getPositionForView(textView);
            parent.activity.mListView.setSelection(position);
        }
    }
}
