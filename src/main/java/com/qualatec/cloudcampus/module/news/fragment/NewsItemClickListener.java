/*
 * Opens a tapped news item by routing a news URL that carries its newsId through UrlRouter, with
 * the home fragment's activity as context.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.view.View;

import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.cloudcampus.util.UrlRouter;
import com.qualatec.thrift.cloudcampus.News;

class NewsItemClickListener implements View.OnClickListener {

    final NewsHomeFragment fragment;
    final News             news;

    NewsItemClickListener(NewsHomeFragment fragment, News news) {
        this.fragment = fragment;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        //先判断网络
        if (NetworkUtil.isNetworkAvailable()) {
            if (fragment.getActivity() != null) {
                UrlRouter.getInstance().route(fragment.getActivity(), "yxy://news?newsId=" + news.newsId);
            }
        }
    }

}
