/*
 * Binds FeedbackActivity's input field, send button and reply list to the views with those ids in
 * the source and attaches the send button's click listener; unbind nulls the three fields.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.input, "field 'mInputView'");
        target.mInputView = finder.castView(view, R.id.input, "field 'mInputView'");
        view = finder.findRequiredView(source, R.id.sendbtn, "field 'mBtnSend' and method 'commit'");
        target.mBtnSend = finder.castView(view, R.id.sendbtn, "field 'mBtnSend'");
        // Constructed with this binder and the target; the view keeps this listener after unbind,
        // which clears only the fields.
        view.setOnClickListener(new FeedbackCommitClickListener(this, target));
        view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mInputView = null;
        target.mBtnSend = null;
        target.mRecyclerView = null;
    }
}
