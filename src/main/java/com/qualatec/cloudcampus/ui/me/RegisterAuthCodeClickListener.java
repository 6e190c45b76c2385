/*
 * Debounced click handler that passes the clicked view to the registration activity's getAuthCode,
 * with rapid repeat taps filtered by the base class.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterAuthCodeClickListener extends DebouncingOnClickListener {
    final RegisterActivty$$ViewBinder binder;
    final RegisterActivty activity;

    RegisterAuthCodeClickListener(RegisterActivty$$ViewBinder binder, RegisterActivty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewObject) {
        activity.getAuthCode(viewObject);
    }
}
