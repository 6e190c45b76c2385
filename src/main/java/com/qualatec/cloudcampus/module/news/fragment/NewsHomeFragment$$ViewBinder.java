/*
 * Binds and releases NewsHomeFragment's list view field after the TitleFragment parent has handled
 * its own views.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.view.View;

import com.qualatec.cloudcampus.R;

public class NewsHomeFragment$$ViewBinder <T extends com.qualatec.cloudcampus.module.news.fragment.NewsHomeFragment> extends com.qualatec.cloudcampus.ui.base.TitleFragment$$ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the given field description if the layout has no news_list
        // view.
        view = finder.findRequiredView(source, R.id.news_list, "field 'mXListView'");
        target.mXListView = (com.qualatec.cloudcampus.view.listview.XListView) finder.castView(view, R.id.news_list, "field 'mXListView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Cleared after the parent unbind so the fragment drops its reference to the view.
        target.mXListView = null;
    }
}
