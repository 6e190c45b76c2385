/*
 * Handles a banner tap by passing the banner's content string to the shared UrlRouter, with the
 * home fragment's current activity as the routing context.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.listener.BannerView;
import com.qualatec.cloudcampus.util.UrlRouter;

class BannerClickCallback implements BannerView.BannerClickListener {

    final NewsHomeFragment fragment;

    BannerClickCallback(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerClick(String content) {
        // Routing needs the activity, so the tap is ignored whenever the StringUtils check on the
        // fragment's activity fails.
        if (StringUtils.isNotEmpty(fragment.getActivity())) {
            UrlRouter.getInstance().route(fragment.getActivity(), content);
        }
    }
}
