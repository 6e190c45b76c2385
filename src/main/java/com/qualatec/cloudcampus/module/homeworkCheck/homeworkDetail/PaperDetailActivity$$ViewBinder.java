/*
 * Binds the paper page and toolbar views of PaperDetailActivity by id and clears both on unbind;
 * WrongQuestionDetailActivity's binder runs this bind before wiring its own button.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class PaperDetailActivity$$ViewBinder<T extends PaperDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The page view is cast to the field's declared layout type.
        target.layout = finder.castView((View) finder.findRequiredView(source, R.id.paper_detail_layout, "field 'layout'"), R.id.paper_detail_layout, "field 'layout'");
        target.mToolbar = (View) finder.findRequiredView(source, R.id.paper_detail_toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.layout = null;
        target.mToolbar = null;
    }
}
