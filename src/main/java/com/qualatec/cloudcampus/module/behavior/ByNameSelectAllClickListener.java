/*
 * Routes a debounced click on the select-all view of SelectStudentByNameActivity to the activity's
 * onClickSeletAll; DebouncingOnClickListener calls doClick only for the clicks it lets through.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

/**
 * Forwards clicks to the activity's onClickSeletAll. DebouncingOnClickListener drops rapid repeat
 * clicks.
 */
class ByNameSelectAllClickListener extends DebouncingOnClickListener {
    @Override
    public void doClick(View view) {
        activity.onClickSeletAll(view);
    }

    /**
     * The binder passes itself and the activity; a null activity would make doClick throw
     * NullPointerException.
     */
    ByNameSelectAllClickListener(SelectStudentByNameActivity$$ViewBinder selectStudentByNameActivity$$ViewBinder, SelectStudentByNameActivity activity) {
        super();
        this.binder = selectStudentByNameActivity$$ViewBinder;
        this.activity = activity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    final SelectStudentByNameActivity activity;
    final SelectStudentByNameActivity$$ViewBinder binder;
}
