/*
 * Turns each loaded splash bean, or null, into an observable that shows the splash image and emits
 * how many milliseconds it should stay on screen.
 */
package com.qualatec.cloudcampus.module.splash;

import rx.Observable;
import rx.functions.Func1;

class BeanToDelayFunc implements Func1{
    final SplashScreenActivity activity;

    BeanToDelayFunc(SplashScreenActivity activity){
        this.activity = activity;
    }

    @Override
    public Object call(Object splashBean) {
        return createDisplayObservable((SplashBean) splashBean);
    }

    public Observable<Long> createDisplayObservable(SplashBean bean){
        return Observable.create(new ImageDisplayOnSubscribe(this, bean));
    }

}
