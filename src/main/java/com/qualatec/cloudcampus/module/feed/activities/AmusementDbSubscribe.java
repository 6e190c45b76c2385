/*
 * Acts as the source of an Rx Observable that reads the cached Amusement for the activity's
 * amusementId and emits it once, then completes. A cached row counts only when its stored classId
 * matches the activity's current amusementClassId; anything else reaches the subscriber as an
 * error.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.thrift.cloudcampus.Amusement;

import java.sql.SQLException;

import rx.Observable;
import rx.Subscriber;

class AmusementDbSubscribe implements Observable.OnSubscribe<Amusement> {
    final AmusementDetailActivity activity;

    AmusementDbSubscribe(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber subscriber) {
        loadFromDb(subscriber);
    }

    public void loadFromDb(Subscriber<? super Amusement> subscriber) {
        try {
            AmusementBean bean = (AmusementBean) DatabaseHelper.getHelper().getDao(AmusementBean.class).queryForId(activity.amusementId);
            AppLogger.debug(AmusementDetailActivity.TAG, "get amusement from db: " + bean);
            // Example: a cached row with classId 0 while amusementClassId is 5 goes to the error
            // branch even though a row exists.
            if (bean != null && bean.classId == activity.amusementClassId) {
                //通知数据库查询结果
                subscriber.onNext(bean.amusement);
                //通知数据库查询结束
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Throwable("get null from db"));
            }
        } catch (SQLException e) {
            // On SQLException the trace is printed and the subscriber receives no value,
            // completion or error.
            e.printStackTrace();
        }
    }
}
