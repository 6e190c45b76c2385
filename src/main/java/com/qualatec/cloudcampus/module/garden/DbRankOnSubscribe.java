/*
 * Rx source that reads the current user's cached rank row through the activity's rankDao and emits
 * it. This lets the rank page show stored data while the network request is still running.
 */
package com.qualatec.cloudcampus.module.garden;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.account.AccountManager;

import rx.Observable;
import rx.Subscriber;

class DbRankOnSubscribe implements Observable.OnSubscribe<CreditRankBean> {
    final GardenerRankListActivity activity;

    DbRankOnSubscribe(GardenerRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super CreditRankBean> subscriber) {
        queryRankFromDb(subscriber);
    }

    public void queryRankFromDb(Subscriber<? super CreditRankBean> subscriber) {
        CreditRankBean creditRankBean = (CreditRankBean) activity.rankDao.queryById(AccountManager.getInstance().getUserId());
        // A hit emits the row; a miss is reported as an error rather than an empty stream. Because
        // loadCreditRank combines the sources with mergeDelayError, that error does not cut off
        // the network result.
        if (creditRankBean != null) {
            AppLogger.debug(GardenerRankListActivity.TAG, "getCreditRankListFromDB success: " + creditRankBean.rsp);
            subscriber.onNext(creditRankBean);
        } else {
            AppLogger.debug(GardenerRankListActivity.TAG, "getCreditRankListFromDB error");
            subscriber.onError(new Throwable("get data from db return null"));
        }
    }
}
