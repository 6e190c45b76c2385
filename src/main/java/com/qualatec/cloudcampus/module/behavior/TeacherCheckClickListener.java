/*
 * Click listener for the teacher check activity that takes the view binder and the activity.
 * Because it extends DebouncingOnClickListener, doClick runs only for clicks that pass the
 * debounce, and it forwards the view to registerClick.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class TeacherCheckClickListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View view) {
        activity.registerClick(view);
    }

    TeacherCheckClickListener(BehaviorTeacherCheckActivity$$ViewBinder behaviorteacherActivity$$ViewBinder, BehaviorTeacherCheckActivity activity) {
        super();
        this.binder = behaviorteacherActivity$$ViewBinder;
        this.activity = activity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    final BehaviorTeacherCheckActivity activity;
    final BehaviorTeacherCheckActivity$$ViewBinder binder;
}
