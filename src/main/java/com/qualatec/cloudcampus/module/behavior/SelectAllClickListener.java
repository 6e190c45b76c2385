/*
 * Click listener on the select-all area. The debouncing base class drops repeat clicks that arrive
 * in quick succession, then forwards a click to the activity's onClickSeletAll.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {
    final SelectStudentBySeatActivity$$ViewBinder binder;
    final SelectStudentBySeatActivity activity;

    SelectAllClickListener(SelectStudentBySeatActivity$$ViewBinder binder, SelectStudentBySeatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickSeletAll(view);
    }
}
