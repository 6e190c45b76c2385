/*
 * Handles a tap on a topic circle by routing the tapped Plugin's jumpUrl through UrlRouter, with
 * the home fragment's activity as context.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.support.annotation.NonNull;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.listener.TopicCircleView;
import com.qualatec.cloudcampus.util.UrlRouter;
import com.qualatec.thrift.plugin.Plugin;

class PluginClickCallback implements TopicCircleView.TopicCircleClickListener {

    final NewsHomeFragment fragment;

    PluginClickCallback(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTopicCircleClick(@NonNull Plugin url) {
        // Taps that arrive while the fragment has no activity are ignored.
        if (fragment.getActivity() != null) {
            UrlRouter.getInstance().route(fragment.getActivity(), url.jumpUrl);
        }
    }

}
