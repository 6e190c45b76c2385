/*
 * ButterKnife debouncing click listener that forwards each accepted click to the activity's
 * onClick. The DebouncingOnClickListener base drops clicks that arrive too soon after the previous
 * one.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstCollectFeedClickListener extends DebouncingOnClickListener {
    final FirstCollectFeedHelperActivity$$ViewBinder binder;
    final FirstCollectFeedHelperActivity activity;

    FirstCollectFeedClickListener(FirstCollectFeedHelperActivity$$ViewBinder binder,FirstCollectFeedHelperActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
