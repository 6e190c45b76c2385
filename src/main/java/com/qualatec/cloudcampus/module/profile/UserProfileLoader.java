/*
 * Database-backed source for UserProfileBean.observeById. On each subscription it looks up the
 * cached row for userId and either emits it once and completes, or fails with a "db get null"
 * error when no row exists.
 */
package com.qualatec.cloudcampus.module.profile;

import com.qualatec.appframework.log.AppLogger;

import rx.Observable;
import rx.Subscriber;

final class UserProfileLoader implements Observable.OnSubscribe {

    final long userId;

    UserProfileLoader(long id) {
        this.userId = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(Object subscriber) {
        // The raw interface hands over an Object, so this cast relies on the caller having
        // subscribed for UserProfileBean.
        subscribeFromDb((Subscriber<? super UserProfileBean>) subscriber);
    }

    public void subscribeFromDb(Subscriber<? super UserProfileBean> subscriber) {
        UserProfileBean dbData = UserProfileBean.findById(userId);
        if (dbData != null) {
            AppLogger.debug(UserProfileBean.CACHE_KEY, "getUserProfileFromDB success: " + dbData);
            subscriber.onNext(dbData);
            subscriber.onCompleted();
        } else {
            AppLogger.debug(UserProfileBean.CACHE_KEY, "getUserProfileFromDB error");
            subscriber.onError(new Throwable("db get null"));
        }
    }
}
