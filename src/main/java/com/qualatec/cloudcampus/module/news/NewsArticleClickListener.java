/*
 * Click handler for one article row on the news home list. When the network is available, it
 * routes to the article's detail link built from its id and reports the click with the title;
 * offline, the tap does nothing.
 */
package com.qualatec.cloudcampus.module.news;

import android.view.View;

import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.util.UrlRouter;
import com.qualatec.thrift.cloudcampus.News;

class NewsArticleClickListener implements View.OnClickListener {
    private final NewsHomeActivity activity;
    private final News news;

    NewsArticleClickListener(final NewsHomeActivity activity, final News news) {
        this.activity = activity;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        if(NetworkUtil.isNetworkAvailable()) {
            UrlRouter.getInstance().route(activity, "yxy://news?newsId=" + news.newsId);
            ReportEvent.NEWS_PAGE_ARTICLE_CLICKED.sendEventWithType(news.title);
        }
    }
}
