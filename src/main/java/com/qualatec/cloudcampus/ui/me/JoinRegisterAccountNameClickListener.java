/*
 * Debounced click handler that passes the clicked view to the join-registration activity's
 * setAccountName, with rapid repeat taps filtered by the base class.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinRegisterAccountNameClickListener extends DebouncingOnClickListener {
    final JoinRegisterActivity$$ViewBinder binder;
    final JoinRegisterActivity activity;

    JoinRegisterAccountNameClickListener(JoinRegisterActivity$$ViewBinder binder, JoinRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewObject) {
        activity.setAccountName(viewObject);
    }
}
