/*
 * Loads every stored topic circle sorted by its "index" column ascending. It emits the list once
 * and then completes, or reports a failure, on the subscribing thread.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.cache;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;

import java.sql.SQLException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class TopicCircleQueryOnSubscribe implements Observable.OnSubscribe<List<TopicCircleBean>>{

    final TopicCircleRepository repository;

    TopicCircleQueryOnSubscribe(TopicCircleRepository repository) {
        this.repository = repository;
    }

    @Override
    public void call(Subscriber<? super List<TopicCircleBean>> subscriber) {
        queryFromDb(subscriber);
    }

    public void queryFromDb(Subscriber<? super List<TopicCircleBean>> subscriber){
        try {
            // An empty table gives an empty list, not an error.
            List<TopicCircleBean> topicCircleList = repository.dao.getDao().queryBuilder().orderBy("index", true).query();
            subscriber.onNext(topicCircleList);
            subscriber.onCompleted();
        } catch (SQLException e) {
            // The subscriber receives a fresh Throwable with a fixed message, while the stack
            // trace of the real SQLException goes only to standard error.
            subscriber.onError(new Throwable("get data from error!"));
            e.printStackTrace();
        }
    }
}
