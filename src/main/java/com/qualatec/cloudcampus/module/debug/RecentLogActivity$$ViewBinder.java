/*
 * ButterKnife binder that assigns the log_list view to mListView on bind and nulls the field on
 * unbind. findRequiredView fails if the layout has no view with that id.
 */
package com.qualatec.cloudcampus.module.debug;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class RecentLogActivity$$ViewBinder<T extends RecentLogActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.log_list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.log_list, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
