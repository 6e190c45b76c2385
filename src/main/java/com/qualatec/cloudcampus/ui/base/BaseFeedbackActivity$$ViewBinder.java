/*
 * ButterKnife binder for BaseFeedbackActivity. bind finds the empty-state layout and the summary
 * TextView by id and assigns them to the target's fields, and unbind clears both references.
 */
package com.qualatec.cloudcampus.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class BaseFeedbackActivity$$ViewBinder<T extends BaseFeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout. The quoted field name is
        // there to identify the field in that failure.
        view = finder.findRequiredView(source, R.id.empty_view_fl_layout, "field 'mEmptuLayout'");
        target.mEmptuLayout = view;
        view = finder.findRequiredView(source, R.id.tv_homework_feedback_check_summary, "field 'mTv'");
        target.mTv = finder.castView(view, R.id.tv_homework_feedback_check_summary, "field 'mTv'");
    }

    @Override public void unbind(T target) {
        target.mEmptuLayout = null;
        target.mTv = null;
    }
}
