/*
 * Rx function that unwraps a news-detail response into the News it carries, returning the
 * response's newsDetail field as is with no check.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.thrift.cloudcampus.GetNewsDetailRsp;
import com.qualatec.thrift.cloudcampus.News;

import rx.functions.Func1;

class NewsDetailMapFunc implements Func1<GetNewsDetailRsp, News> {
    private final NewsDetailsActivity activity;

    NewsDetailMapFunc(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public News call(GetNewsDetailRsp getNewsDetailRsp) {
        return toNews(getNewsDetailRsp);
    }

    public News toNews(final GetNewsDetailRsp rsp) {
        return rsp.newsDetail;
    }
}
