/*
 * Handles a tap on the splash image and ignores it for logged-out users. For a logged-in user it
 * opens the ad page, then emits -1 and completes, so the pending timer is replaced and the splash
 * does not navigate on its own.
 */
package com.qualatec.cloudcampus.module.splash;

import android.view.View;

import com.qualatec.cloudcampus.account.AccountManager;

import com.qualatec.appframework.log.AppLogger;
import rx.Subscriber;

class SkipClickListener implements View.OnClickListener{
    final ImageDisplayOnSubscribe parent;
    final Subscriber subscriber;

    SkipClickListener(ImageDisplayOnSubscribe parent, Subscriber subscriber ){
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void onClick(View v) {
        AppLogger.info("onclick");
        if(AccountManager.getInstance().isLoggedIn()){
            parent.parent.activity.jumpToAdPage(parent.bean.splashInfo);
            subscriber.onNext(-1L);
            subscriber.onCompleted();
        }
    }
}
