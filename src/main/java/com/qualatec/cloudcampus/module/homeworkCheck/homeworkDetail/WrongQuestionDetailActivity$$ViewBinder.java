/*
 * Extends the paper binder: once the page and toolbar are bound, the rotate button gets a
 * debouncing listener. unbind only delegates, since no further fields are bound.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class WrongQuestionDetailActivity$$ViewBinder<T extends WrongQuestionDetailActivity> extends PaperDetailActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.btn_rotate, "method 'onClickRotateBtn'");
        view.setOnClickListener(new RotateButtonClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
