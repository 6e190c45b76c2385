/*
 * Opens banner links from the class feed through the app's URL router, using the hosting
 * fragment's activity as the context.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.listener.BannerView;
import com.qualatec.cloudcampus.util.UrlRouter;

final class ClassFeedBannerListener implements BannerView.BannerClickListener {

    final ClassFeedFragment fragment;

    ClassFeedBannerListener(ClassFeedFragment fragment) {
        this.fragment = fragment;
        Class localClass = Hack.class;
    }

    @Override
    public void onBannerClick(String url) {
        // The fragment's activity can be null once it is detached, and this check keeps the route
        // call from running without a context.
        if (StringUtils.isNotEmpty(fragment.getActivity())) {
            UrlRouter.getInstance().route(fragment.getActivity(), url);
        }
    }
}
