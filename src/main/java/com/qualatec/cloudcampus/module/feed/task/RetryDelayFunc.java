/*
 * Decides, for each error in a retry stream, whether to wait and resubscribe or to give up, using
 * the count kept in its RetryWithDelay.
 */
package com.qualatec.cloudcampus.module.feed.task;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

class RetryDelayFunc implements Func1<Throwable, Observable<?>> {

    final RetryWithDelay owner;

    RetryDelayFunc(RetryWithDelay owner) {
        this.owner = owner;
    }

    @Override
    public Observable<?> call(Throwable throwable) {
        return nextRetry(throwable);
    }

    public Observable<?> nextRetry(Throwable throwable){
        // The count is increased before the comparison. With maxRetries 3, counts 1 and 2 return a
        // timer of delayMs that triggers a resubscribe, and count 3 passes the error on, which
        // ends the chain.
        if (++owner.retryCount < owner.maxRetries) {
            return Observable.timer(owner.delayMs, TimeUnit.MILLISECONDS);
        }else{
            return Observable.error(throwable);
        }
    }
}
