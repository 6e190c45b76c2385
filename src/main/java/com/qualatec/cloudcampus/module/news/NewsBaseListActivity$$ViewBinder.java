/*
 * Binds the base news list views by resource ID. bind looks up the list and the empty layout in
 * the source and assigns them to the activity's fields, throwing when either required view is
 * absent. unbind clears both fields so the activity no longer holds the views.
 */
package com.qualatec.cloudcampus.module.news;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class NewsBaseListActivity$$ViewBinder<T extends NewsBaseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.news_list, "field 'mXListView'");
        target.mXListView = finder.castView(view, R.id.news_list, "field 'mXListView'");
        view = finder.findRequiredView(source, R.id.news_empty_layout, "field 'emptyLayout'");
        target.emptyLayout = finder.castView(view, R.id.news_empty_layout, "field 'emptyLayout'");
    }

    @Override public void unbind(T target) {
        target.mXListView = null;
        target.emptyLayout = null;
    }
}
