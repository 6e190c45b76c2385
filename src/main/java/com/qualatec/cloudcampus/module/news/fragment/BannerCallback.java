/*
 * Receives the banner list emitted by an Rx subscription, logs it at debug level and hands it
 * unchanged to the home fragment's showBanners for display.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;
import com.qualatec.appframework.log.AppLogger;

import java.util.List;

import rx.functions.Action1;

class BannerCallback implements Action1<List<BannerBean>> {

    final NewsHomeFragment fragment;

    BannerCallback(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(List<BannerBean> bannerBeen) {
        onBannersLoaded(bannerBeen);
    }

    /**
     * The list is logged through string concatenation, so a null list logs as "null" and is still
     * passed on to showBanners.
     */
    public void onBannersLoaded(List<BannerBean> bannerBeen) {
        AppLogger.debug("get banner success");
        AppLogger.debug("" + bannerBeen);
        fragment.showBanners(bannerBeen);
    }
}
