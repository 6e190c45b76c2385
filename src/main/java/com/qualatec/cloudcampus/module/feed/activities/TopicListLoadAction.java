/*
 * Rx success callback that casts the emitted object to a topic list, replaces the activity's
 * topicList contents with it and notifies the adapter. Clearing and refilling keeps the same list
 * object, so any holder of that reference sees the new contents.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;

import java.util.List;

import rx.functions.Action1;

class TopicListLoadAction implements Action1 {
    final TopicAllActivity activity;
    TopicListLoadAction(TopicAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object o) {
        updateTopicList((List<TopicCircleBean>) o);
    }

    public void updateTopicList(final List<TopicCircleBean> list) {
        activity.topicList.clear();
        activity.topicList.addAll(list);
        activity.adapter.notifyDataSetChanged();
    }
}
