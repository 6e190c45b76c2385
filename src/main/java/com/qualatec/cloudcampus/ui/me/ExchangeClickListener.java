/*
 * Debounced click handler that passes the clicked view to the activity's exchange method. The
 * debouncing base drops a click that follows another too quickly.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeClickListener extends DebouncingOnClickListener {

    final ExchangeActivity$$ViewBinder binder;
    final ExchangeActivity activity;

    ExchangeClickListener(ExchangeActivity$$ViewBinder binder1, ExchangeActivity activity) {
        binder = binder1;
        this.activity = activity;

    }

    @Override public void doClick(
            View p0
    ) {
        activity.exchange(p0);
    }

}
