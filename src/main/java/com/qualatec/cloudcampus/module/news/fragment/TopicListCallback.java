/*
 * Receives the loaded topic circles from an Rx subscription and passes the list unchanged to
 * NewsHomeFragment.showTopics for display on the home screen.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;

import java.util.List;

import rx.functions.Action1;

class TopicListCallback implements Action1<List<TopicCircleBean>> {

    final NewsHomeFragment fragment;

    TopicListCallback(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(List<TopicCircleBean> topicCircleBeens) {
        onTopicsResult(topicCircleBeens);
    }

    public void onTopicsResult(List<TopicCircleBean> bannerBeen) {
        fragment.showTopics(bannerBeen);
    }
}
