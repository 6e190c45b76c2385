/*
 * A retryWhen handler. It routes each upstream error through RetryDelayFunc, which either delays
 * and resubscribes or passes the error on, based on a counter kept in this object.
 */
package com.qualatec.cloudcampus.module.feed.task;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    final int maxRetries;
    final int delayMs;
    /**
     * Never reset, so it counts every error across all resubscriptions of the stream that uses
     * this instance.
     */
    int retryCount;

    @Override
    public Observable<?> call(Observable<? extends Throwable> inputs) {
        return retryOn(inputs);
    }

    public RetryWithDelay(int maxRetries, int delayMs) {
        this.maxRetries = maxRetries;
        this.delayMs = delayMs;
        this.retryCount = 0;
    }

    public Observable<?> retryOn(Observable<? extends Throwable> inputs) {
        // A timer emission from the inner observable makes retryWhen resubscribe, and an error
        // from it ends the outer stream with that error.
        return inputs.flatMap(new RetryDelayFunc(this));
    }
}
