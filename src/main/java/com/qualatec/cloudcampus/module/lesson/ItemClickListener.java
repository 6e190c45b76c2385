/*
 * Handles a click on a lesson grid cell by opening the bound LessonItem with the activity of the
 * fragment that owns the adapter.
 */
package com.qualatec.cloudcampus.module.lesson;

import android.view.View;

import com.qualatec.cloudcampus.module.lesson.item.LessonItem;

class ItemClickListener implements android.view.View.OnClickListener {

    final LessonFragment.LessonItemAdapter adapter;
    final LessonItem item;

    ItemClickListener(LessonFragment.LessonItemAdapter adapter, LessonItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The activity is read when the click happens, not when the cell was bound.
        item.open(adapter.fragment.getActivity());
    }
}
