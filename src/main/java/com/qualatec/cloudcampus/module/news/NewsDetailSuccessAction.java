/*
 * Success handler for a loaded article. Only when the article is non-empty does it store it on the
 * detail screen, then bind it, load the page and try to go back, in that order.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.thrift.cloudcampus.News;

import rx.functions.Action1;

class NewsDetailSuccessAction implements Action1<News> {

    private final NewsDetailsActivity activity;

    NewsDetailSuccessAction(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(News news) {
        handleNews(news);
    }

    public void handleNews(final News news) {
        // An empty result is dropped with no message shown.
        if(StringUtils.isNotEmpty(news)){
            activity.news = news;
            activity.bindNewsAndLoadPage();
            activity.goBackIfPossible();
        }
    }

}
