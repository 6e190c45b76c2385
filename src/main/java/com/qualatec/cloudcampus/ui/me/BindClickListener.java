/*
 * Forwards a bind tap to the activity along with the tapped view. DebouncingOnClickListener drops
 * a further tap that arrives before the first one is handled, so a double tap does not send two
 * bind requests.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced bind tap, with its view, to BindingPhoneNumberActivity.requestBindAction.
 */
class BindClickListener extends DebouncingOnClickListener {
    final BindingPhoneNumberActivity$$ViewBinder binder;
    final BindingPhoneNumberActivity activity;

    BindClickListener(BindingPhoneNumberActivity$$ViewBinder binder,
            BindingPhoneNumberActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View viewObject) {
        activity.requestBindAction(viewObject);
    }
}
