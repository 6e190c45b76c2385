/*
 * Click handler for one article row on the collection screen, working like the home-list handler
 * but reporting a collection-page event. With no network the tap is ignored; otherwise it routes
 * to the article's detail link by id and reports the title.
 */
package com.qualatec.cloudcampus.module.news;

import android.view.View;

import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.util.UrlRouter;
import com.qualatec.thrift.cloudcampus.News;

class NewsCollectArticleClickListener implements View.OnClickListener {
    private final NewsCollectActivity activity;
    private final News news;

    NewsCollectArticleClickListener(final NewsCollectActivity activity, final News news) {
        this.activity = activity;
        this.news = news;
    }

    @Override
    public void onClick(View v) {
        if(NetworkUtil.isNetworkAvailable()) {
            UrlRouter.getInstance().route(activity,"yxy://news?newsId=" + news.newsId);
            ReportEvent.NEWS_COLLECTION_PAGE_ARTICLE_CLICKED.sendEventWithType(news.title);
        }
    }
}
