/*
 * Butter Knife click binding for the publish control: the debouncing base class drops rapid repeat
 * clicks and passes the rest to doClick, which calls the activity's publishHomework.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishClickListener extends DebouncingOnClickListener {
    final HomeworkActivity$$ViewBinder binder;

    final HomeworkActivity activity;

    PublishClickListener(HomeworkActivity$$ViewBinder binder, HomeworkActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.publishHomework(view);
    }


}
