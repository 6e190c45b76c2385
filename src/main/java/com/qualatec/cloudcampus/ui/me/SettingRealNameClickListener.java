/*
 * Debounced click handler that passes the clicked view to the real-name activity's setRealName,
 * with rapid repeat taps filtered by the base class.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingRealNameClickListener extends DebouncingOnClickListener {
    final SettingRealNameActivity$$ViewBinder binder;
    final SettingRealNameActivity activity;

    SettingRealNameClickListener(SettingRealNameActivity$$ViewBinder binder, SettingRealNameActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewObject) {
        activity.setRealName(viewObject);
    }
}
