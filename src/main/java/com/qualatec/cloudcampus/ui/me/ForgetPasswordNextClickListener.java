/*
 * Debounced click handler that passes the clicked view to the forgot-password activity's next
 * method, with rapid repeat taps filtered by the base class.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordNextClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewBinder binder;
    final ForgetPasswordActivity activity;

    ForgetPasswordNextClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewObject) {
        activity.next(viewObject);
    }
}
