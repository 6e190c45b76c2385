/*
 * Click listener for the get-code button whose butterknife base drops rapid repeat taps, so a
 * burst of taps does not fire several requests.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced get-code tap, with its view, to
 * BindingPhoneNumberActivity.requestValidCodeView.
 */
class ValidCodeClickListener extends DebouncingOnClickListener {
    final BindingPhoneNumberActivity$$ViewBinder binder;
    final BindingPhoneNumberActivity activity;

    ValidCodeClickListener(BindingPhoneNumberActivity$$ViewBinder binder,
            BindingPhoneNumberActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debouncing base calls doClick in place of onClick, so only the taps it lets through
     * arrive here, with the tapped view.
     */
    @Override
    public void doClick(View viewObject) {
        activity.requestValidCodeView(viewObject);
    }
}
