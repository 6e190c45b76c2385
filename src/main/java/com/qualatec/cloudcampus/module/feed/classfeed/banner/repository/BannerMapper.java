/*
 * Converts a banner list response into BannerBean rows. As a side effect of each mapping, it saves
 * those rows through the cache-package BannerRepository singleton before returning them, so every
 * successful network fetch refreshes the cache.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.repository;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;
import com.qualatec.thrift.cloudcampus.GetBannerListRsp;

import java.util.List;

import com.qualatec.appframework.log.AppLogger;
import rx.functions.Func1;

class BannerMapper implements Func1<GetBannerListRsp, List<BannerBean>> {
    final BannerRepository repository;

    BannerMapper(BannerRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<BannerBean> call(GetBannerListRsp rsp) {
        return toBannerBeans(rsp);
    }

    public List<BannerBean> toBannerBeans(GetBannerListRsp rsp) {
        AppLogger.info("get data from success");
        List<BannerBean> beans = BannerBean.fromBanners(rsp.getBannerList());
        // Fully qualified because this package has its own BannerRepository class.
        com.qualatec.cloudcampus.module.feed.classfeed.banner.cache.BannerRepository.getInstance().saveBanners(beans);
        return beans;
    }
}
