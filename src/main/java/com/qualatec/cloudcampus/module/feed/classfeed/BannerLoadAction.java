/*
 * Success handler of the banner subscription; it only forwards every emitted list, unchanged and
 * on whatever thread the subscription delivers it, to ClassFeedFragment.showBanners.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;

import java.util.List;

import rx.functions.Action1;

/**
 * Shows each banner list the repository emits (cached first or network first) in the feed header.
 */
class BannerLoadAction implements Action1<List<BannerBean>> {

    final ClassFeedFragment fragment;

    BannerLoadAction(ClassFeedFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(List<BannerBean> banners) {
        fragment.showBanners(banners);
    }
}
