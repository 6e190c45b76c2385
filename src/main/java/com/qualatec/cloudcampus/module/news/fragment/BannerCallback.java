package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;
import applog.core.AppLog;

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

    public void onBannersLoaded(List<BannerBean> bannerBeen) {
        AppLog.log("get banner success");
        // Logs the whole list before it is shown.
        AppLog.log("" + bannerBeen);
        fragment.showBanners(bannerBeen);
    }
}
