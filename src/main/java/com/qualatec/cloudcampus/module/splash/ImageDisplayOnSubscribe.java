/*
 * Shows the splash when subscribed and emits its display time in milliseconds. With no bean it
 * shows the default image for 800 ms. With a bean it shows the bean's image, records when it was
 * shown and saves the bean. It also makes the image clickable when the splash has a jump URL or a
 * nonzero act id.
 */
package com.qualatec.cloudcampus.module.splash;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.account.config.type.SplashManager;

import com.qualatec.appframework.log.AppLogger;
import rx.Observable;
import rx.Subscriber;

class ImageDisplayOnSubscribe implements Observable.OnSubscribe {
    final BeanToDelayFunc parent;
    final SplashBean bean;

    ImageDisplayOnSubscribe(BeanToDelayFunc parent, SplashBean bean){
        this.parent = parent;
        this.bean = bean;
    }


    @Override
    public void call(Object subscriber) {
        showSplash((Subscriber<? super Long>)subscriber);
    }

    public void showSplash(Subscriber<? super Long> subscriber) {
        if(bean == null){
            parent.activity.showDefaultImage();
            subscriber.onNext(SplashScreenActivity.DEFAULT_DISPLAY_MILLIS);
            return;
        }
        AppLogger.info("display image "+bean.splashInfo.getImgUrl());
        parent.activity.imageLoader.displayImage(bean.splashInfo.getImgUrl(),
                parent.activity.mImageView);
        // Stamps this showing and persists it through SplashManager.
        bean.lastShowTime = System.currentTimeMillis();
        SplashManager.getInstance().saveSplash(bean);

        if(StringUtils.isNotEmpty(bean.splashInfo.getJumpUrl())  || bean.splashInfo.getActId() != 0){
            parent.activity.mImageView.setOnClickListener(new SkipClickListener(this, subscriber));
        }
        // Seconds become milliseconds and are capped: a show time of 3 gives 3000, and a show time
        // of 8 gives 5000.
        subscriber.onNext((long)Math.min(bean.splashInfo.getShowTime() * SplashScreenActivity.ONE_SECOND_MILLIS,
                SplashScreenActivity.MAX_DISPLAY_MILLIS));
    }
}
