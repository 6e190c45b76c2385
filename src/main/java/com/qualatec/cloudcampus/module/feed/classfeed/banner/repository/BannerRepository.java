/*
 * Exposes the banner list as an Observable that combines cached and network data.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.repository;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.Banner;
import com.qualatec.thrift.cloudcampus.GetBannerListRsp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerRepository {

    /**
     * mergeDelayError subscribes to the cache and network streams together, so the subscriber can
     * get both lists in whichever order they arrive. An error from either source is held until the
     * other finishes. Work runs on the io scheduler and results arrive on the Android main thread.
     */
    public Observable<List<BannerBean>> getBanners() {
        return Observable.mergeDelayError(
                        com.qualatec.cloudcampus.module.feed.classfeed.banner.cache.BannerRepository
                                .getInstance()
                                .getBanners(),
                        getNetworkBanners())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets no scheduler of its own; the mapper saves each fetched list to the cache.
     */
    public Observable<List<BannerBean>> getNetworkBanners() {
        return RequestManager.getInstance()
                .getBannerList()
                .map(new BannerMapper(this));
    }

    // Sample banner data
    private Observable<GetBannerListRsp> getLocalBanners() {
        List<Banner> banners = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            Banner banner = new Banner();
            banner.setJumpUrl("http://www.campus-app.example/share/activity/156376?appid=APP_ID");
            banner.setPicUrl("http://img.campus-app.example/feed/20160217170919.jpg");
            banners.add(banner);
        }

        GetBannerListRsp rsp = new GetBannerListRsp(banners);
        return Observable.just(rsp);
    }
}
