/*
 * Connects HomeworkCheckDetailActivity to its layout. bind looks up the pager, page indicator and
 * toolbar by id and stores them in the activity's fields. It then gives each of the rotate,
 * feedback, take and refuse buttons a debouncing listener that calls the matching activity
 * handler. unbind clears only the three view fields; the button listeners stay on their views.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class HomeworkCheckDetailActivity$$ViewBinder<T extends HomeworkCheckDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from source, and
        // castView converts the found view to the field's declared type.
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
        target.mPageIndicator = finder.castView((View) finder.findRequiredView(source, R.id.pageindicator, "field 'mPageIndicator'"), R.id.pageindicator, "field 'mPageIndicator'");
        target.mToolbar = (View) finder.findRequiredView(source, R.id.homeworkcheck_detail_toolbar, "field 'mToolbar'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_rotate, "method 'onClickRotateBtn'");
        view.setOnClickListener(new RotateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_feedback, "method 'onClickFeedbackBtn'");
        view.setOnClickListener(new FeedbackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_take, "method 'onClickTakeBtn'");
        view.setOnClickListener(new TakeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_refuse, "method 'onClickRefuseBtn'");
        view.setOnClickListener(new RefuseClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mPageIndicator = null;
        target.mToolbar = null;
    }
}
