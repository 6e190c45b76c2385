/*
 * Connects the home list's pull-to-refresh to NewsHomeFragment.loadNews. Load-more is left empty,
 * so only refresh triggers a request.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.cloudcampus.view.listview.XListView;

class NewsHomeListViewListener implements XListView.RefreshListener {

    final NewsHomeFragment fragment;

    NewsHomeListViewListener(NewsHomeFragment parent) {
        this.fragment = parent;
    }

    @Override
    public void onRefresh() {
        fragment.loadNews();
    }

    @Override
    public void onLoadMore() {

    }
    
}
