/*
 * Debounced click handler that passes the clicked view to the registration activity's
 * showPassword, with rapid repeat taps filtered by the base class.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterShowPasswordClickListener extends DebouncingOnClickListener {
    final RegisterActivty$$ViewBinder binder;
    final RegisterActivty activity;

    RegisterShowPasswordClickListener(RegisterActivty$$ViewBinder binder, RegisterActivty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewObject) {
        activity.showPassword(viewObject);
    }
}
