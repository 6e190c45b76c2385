/*
 * Debounced click handler that forwards a click to the feedback activity's commit method, with
 * rapid repeat taps filtered by the base class.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackCommitClickListener extends DebouncingOnClickListener {
    final FeedbackActivity$$ViewBinder binder;
    final FeedbackActivity activity;

    FeedbackCommitClickListener(FeedbackActivity$$ViewBinder binder, FeedbackActivity feedbackActivity) {
        this.binder = binder;
        this.activity = feedbackActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.commit();
    }
}
