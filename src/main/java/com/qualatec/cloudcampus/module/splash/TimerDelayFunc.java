/*
 * Maps each display delay to a one-shot timer used by debounce, so a delay is passed on only after
 * its timer fires without a newer value arriving.
 */
package com.qualatec.cloudcampus.module.splash;

import java.util.concurrent.TimeUnit;

import com.qualatec.appframework.log.AppLogger;
import rx.Observable;
import rx.functions.Func1;

class TimerDelayFunc implements Func1{
    final SplashScreenActivity activity;

    TimerDelayFunc(SplashScreenActivity activity){
        this.activity = activity;
    }

    @Override
    public Object call(Object o) {
        return createTimer((Long)o);
    }

    public Observable<Long> createTimer(Long delay){
        AppLogger.info("delay:"+delay);
        // Negative delays become 0, so the -1 from a click fires at once.
        return Observable.timer(Math.max(0, delay), TimeUnit.MILLISECONDS);
    }
}
