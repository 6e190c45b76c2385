/*
 * Debounced click handler that passes the clicked view to the join-registration activity's
 * studentCheck, with rapid repeat taps filtered by the base class.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinRegisterStudentCheckClickListener extends DebouncingOnClickListener {
    final JoinRegisterActivity$$ViewBinder binder;
    final JoinRegisterActivity activity;

    JoinRegisterStudentCheckClickListener(JoinRegisterActivity$$ViewBinder binder, JoinRegisterActivity joinRegActivity) {
        this.binder = binder;
        this.activity = joinRegActivity;
    }

    @Override
    public void doClick(View viewObject) {
        activity.studentCheck(viewObject);
    }
}
