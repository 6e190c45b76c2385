/*
 * Applies a freshly loaded top-news list to the home screen. It stops the refresh indicator,
 * replaces the contents of the fragment's topNewsList and shows the empty view only when that list
 * ends up empty. It then redraws the list and passes the same beans to replaceLocalNews.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.view.View;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.news.bean.NewsTopBean;

import java.util.List;

import rx.functions.Action1;

class NewsTopCallback implements Action1<List<NewsTopBean>> {

    final NewsHomeFragment fragment;

    NewsTopCallback(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(List<NewsTopBean> newsBeens) {
        onTopsLoaded(newsBeens);
    }

    public void onTopsLoaded(List<NewsTopBean> newsBeen) {
        fragment.stopRefresh();
        // Clearing first makes each response replace the earlier rows rather than add to them.
        fragment.topNewsList.clear();
        fragment.topNewsList.addAll(newsBeen);
        if (StringUtils.isEmpty(fragment.topNewsList)) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }
        // The adapter is notified only after topNewsList has been changed in place.
        fragment.newsAdapter.notifyDataSetChanged();
        fragment.replaceLocalNews(newsBeen);
    }
}
