/*
 * Opens the single-class homework details screen for one row of the class list, passing that row's
 * class id and name as the "classId" and "className" extras.
 */
package com.qualatec.cloudcampus.module.homework;

import android.content.Intent;
import android.view.View;

import com.qualatec.thrift.cloudcampus.HomeworkCountListItem;

class ClassInfoClickListener implements View.OnClickListener {
    final HomeWorkClassInfoActivity activity;

    /**
     * Captured when the listener is created, so each row's click uses its own class.
     */
    final HomeworkCountListItem item;

    ClassInfoClickListener(HomeWorkClassInfoActivity activity, HomeworkCountListItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SingleClassHomeworkDetailsActivity.class);
        intent.putExtra("classId", item.classId);
        intent.putExtra("className", item.className);
        activity.startActivity(intent);
    }
}
