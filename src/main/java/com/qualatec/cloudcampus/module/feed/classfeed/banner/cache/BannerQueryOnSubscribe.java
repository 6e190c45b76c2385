/*
 * Reads every stored banner from the database, sorted by bannerId ascending, and hands the list to
 * an RxJava subscriber as one emission followed by completion. The query runs on whatever thread
 * subscribes, so the caller picks the scheduler.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.cache;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;

import java.sql.SQLException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class BannerQueryOnSubscribe implements Observable.OnSubscribe<List<BannerBean>> {
    final BannerRepository repository;

    BannerQueryOnSubscribe(BannerRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Subscriber<? super List<BannerBean>> subscriber) {
        queryFromDb(subscriber);
    }



    public void queryFromDb(Subscriber<? super List<BannerBean>> subscriber) {
        List<BannerBean> banners = null;
        try {
            // If the table is empty, the subscriber receives an empty list rather than an error.
            banners = repository.dao.getDao().queryBuilder().orderBy("bannerId", true).query();
            com.qualatec.appframework.log.AppLogger.info("get data from db success");
            subscriber.onNext(banners);
            subscriber.onCompleted();
        } catch (SQLException e) {
            // On an SQLException the subscriber gets a new Throwable with a fixed message in place
            // of the original exception, and onNext and onCompleted are not called.
            subscriber.onError(new Throwable("get data from db error"));
        }
    }
}
