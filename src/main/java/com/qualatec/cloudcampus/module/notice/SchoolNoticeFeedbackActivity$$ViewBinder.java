/*
 * Butter Knife binder for SchoolNoticeFeedbackActivity. bind looks up each required view by id in
 * source and assigns it to the matching field of the target. unbind clears those fields.
 * findRequiredView fails with the given field description when the layout lacks that id.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class SchoolNoticeFeedbackActivity$$ViewBinder<T extends SchoolNoticeFeedbackActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts the found view to the field's type, so a layout view of a different
        // type fails here.
        target.textViewRate = finder.castView((View) finder.findRequiredView(source, R.id.textview_rate, "field 'textViewRate'"),
                R.id.textview_rate, "field 'textViewRate'");
        target.mTv = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_school_feedback_check_summary, "field 'mTv'"),
                R.id.tv_school_feedback_check_summary, "field 'mTv'");
        target.mLineGridView = finder.castView((View) finder
                .findRequiredView(source, R.id.gridView_school_feedback, "field 'mLineGridView'"),
                R.id.gridView_school_feedback, "field 'mLineGridView'");
        // ll_gridLayout and rl_progressLayout are plain View fields, so they need no castView
        // step.
        target.ll_gridLayout = (View) finder
                .findRequiredView(source, R.id.ll_school_feedback, "field 'll_gridLayout'");
        target.rl_progressLayout = (View) finder
                .findRequiredView(source, R.id.rl_school_feedback, "field 'rl_progressLayout'");
        target.mprogress_prompt = finder.castView((View) finder
                .findRequiredView(source, R.id.tv_school_feedback_prompt, "field 'mprogress_prompt'"),
                R.id.tv_school_feedback_prompt, "field 'mprogress_prompt'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field drops the activity's references to the views. Any use of them after
        // unbind finds null.
        target.textViewRate = null;
        target.mTv = null;
        target.mLineGridView = null;
        target.ll_gridLayout = null;
        target.rl_progressLayout = null;
        target.mprogress_prompt = null;
    }
}
