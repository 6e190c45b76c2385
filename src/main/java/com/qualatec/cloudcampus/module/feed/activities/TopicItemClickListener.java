/*
 * Click listener for a topic row that routes to the topic plugin's jumpUrl through UrlRouter,
 * using the adapter's activity as context. When the topic has no plugin, the tap does nothing.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;
import com.qualatec.cloudcampus.util.UrlRouter;

class TopicItemClickListener implements View.OnClickListener {
    final TopicAllAdapter adapter;
    final TopicCircleBean bean;

    TopicItemClickListener(TopicAllAdapter adapter,TopicCircleBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // 话题可能没有插件数据
        if (bean.topicPlugin != null) {
            UrlRouter.getInstance().route(adapter.activity, bean.topicPlugin.jumpUrl);
        }
    }
}
