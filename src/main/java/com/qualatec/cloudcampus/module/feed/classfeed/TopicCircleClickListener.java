/*
 * Click handler for TopicCircleView that hands the tapped plugin's jumpUrl, with the fragment's
 * activity as context, to the UrlRouter singleton.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.support.annotation.NonNull;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.listener.TopicCircleView;
import com.qualatec.cloudcampus.util.UrlRouter;
import com.qualatec.thrift.plugin.Plugin;

/**
 * Opens the tapped topic circle through its plugin's jump URL.
 */
class TopicCircleClickListener implements TopicCircleView.TopicCircleClickListener {

    final ClassFeedFragment fragment;

    TopicCircleClickListener(ClassFeedFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * plugin is marked NonNull, so callers must not pass null.
     */
    @Override
    public void onTopicCircleClick(@NonNull Plugin plugin) {
        // Taps are ignored once the fragment is detached.
        if (fragment.getActivity() != null) {
            // The router decides what the URL opens; this class only passes it on.
            UrlRouter.getInstance().route(fragment.getActivity(), plugin.jumpUrl);
        }
    }
}
