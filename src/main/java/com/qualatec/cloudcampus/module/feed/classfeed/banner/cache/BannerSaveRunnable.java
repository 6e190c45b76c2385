/*
 * Background job that replaces the whole banner table with a given list.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.cache;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;

import java.util.List;

class BannerSaveRunnable implements Runnable {
    final BannerRepository repository;
    final List<BannerBean> banners;

    BannerSaveRunnable(BannerRepository repository, List<BannerBean> banners) {
        this.repository = repository;
        this.banners = banners;
    }

    @Override
    public void run() {
        // Deleting first means the table then holds only the new list, not a merge with old
        // banners.
        repository.dao.deleteAll();
        repository.dao.createAll(banners);
    }
}
