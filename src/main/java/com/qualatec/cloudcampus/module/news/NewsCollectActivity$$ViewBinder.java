/*
 * Extends the base binder so the collect screen also gets its empty-tip text view. The base views
 * are bound and cleared first through super, then the extra field is handled.
 */
package com.qualatec.cloudcampus.module.news;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class NewsCollectActivity$$ViewBinder<T extends NewsCollectActivity> extends NewsBaseListActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.empty_tip, "field 'emptyTv'");
        target.emptyTv = finder.castView(view, R.id.empty_tip, "field 'emptyTv'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.emptyTv = null;
    }
}
