/*
 * Rx transformer, applied through compose, that moves subscription work to the io scheduler and
 * emissions to the Android main thread.
 */
package com.qualatec.cloudcampus.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subscribes on the io threads and delivers on the main thread.
 */
class IoToMainTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        // subscribeOn sets where the source runs; observeOn moves the downstream callbacks, so
        // subscribers may touch views.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
