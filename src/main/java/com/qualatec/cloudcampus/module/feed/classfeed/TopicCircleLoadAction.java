/*
 * Success handler of the topic circle subscription that forwards each emitted list, unchanged, to
 * ClassFeedFragment.showTopicCircles; an empty or null list is passed on as it is.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;

import java.util.List;

import rx.functions.Action1;

/**
 * Shows each topic circle list the repository emits in the feed header.
 */
class TopicCircleLoadAction implements Action1<List<TopicCircleBean>> {

    final ClassFeedFragment fragment;

    TopicCircleLoadAction(ClassFeedFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(List<TopicCircleBean> topicCircles) {
        fragment.showTopicCircles(topicCircles);
    }
}
