/*
 * Debounced click handler that passes the clicked view to the forgot-password activity's
 * getAuthCode, with rapid repeat taps filtered by the base class.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordAuthCodeClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity activity;

    ForgetPasswordAuthCodeClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewObject) {
        activity.getAuthCode(viewObject);
    }
}
