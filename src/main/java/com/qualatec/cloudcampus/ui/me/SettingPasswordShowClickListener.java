/*
 * Debounced click handler that passes the clicked view to the password-setting activity's
 * showPassword, with rapid repeat taps filtered by the base class.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPasswordShowClickListener extends DebouncingOnClickListener {
    final SettingPasswordAcivity$$ViewBinder binder;
    final SettingPasswordAcivity activity;

    SettingPasswordShowClickListener(SettingPasswordAcivity$$ViewBinder binder, SettingPasswordAcivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewObject) {
        activity.showPassword(viewObject);
    }
}
