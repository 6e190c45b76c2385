/*
 * Scrolls the notice list back to a notice's row when its text collapses, by finding the row's
 * position from the collapsed view and selecting it; expanding leaves the list where it is.
 */
package com.qualatec.cloudcampus.module.notice;

import android.widget.TextView;

import com.qualatec.cloudcampus.view.ExpandableTextView;

    /**
     * When a long notice collapses, scrolls the list so that row is shown first again, rather than
     * leaving the user further down.
     */
    class UncheckedSchoolNoticeExpandStateListener implements ExpandableTextView.OnExpandStateChangeListener {
        /**
         * The list position of the row last collapsed, set in onExpandStateChanged just before the
         * list is scrolled to it.
         */
        private int lastPosition;
        final UncheckedSchoolNoticeAdapter adapter;

        UncheckedSchoolNoticeExpandStateListener(UncheckedSchoolNoticeAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onExpandStateChanged(TextView expandableView, boolean isExpanded) {
            // Expanding needs no scroll; only a collapse moves the list.
            if (!isExpanded) {
                //记录折叠时view的位置
                lastPosition = adapter.activity.mListView.getPositionForView(expandableView);
                //设置listView的item显示首个,使listView的item滚动
                adapter.activity.mListView.setSelection(lastPosition);
            }
        }
    }
