/*
 * Binds the statistics list view and its empty layout to fields of the target activity by id, and
 * unbind sets both fields back to null.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class AmusementStatisticsActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.feed.activities.AmusementStatisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.amusement_list, "field 'mListView'");
        // The quoted field name lets ButterKnife name the field if the view is missing.
        target.mListView = finder.castView(view, R.id.amusement_list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.empty_view_fl, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.empty_view_fl, "field 'emptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.emptyLayout = null;
    }
}
