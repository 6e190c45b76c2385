/*
 * Receives the single debounced delay: a positive value means the display time ran out, so the app
 * moves on. The -1 sent by a click leaves navigation to the ad page's result.
 */
package com.qualatec.cloudcampus.module.splash;

import com.qualatec.appframework.log.AppLogger;
import rx.functions.Action1;

class ResumeOrSkipAction implements Action1 {
    final SplashScreenActivity activity;

    ResumeOrSkipAction(SplashScreenActivity activity){
       this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onTimerElapsed((Long)o);
    }

    public void onTimerElapsed(Long delay){
        if (delay > 0) {
            activity.jumpToNextScreen();
        } else {
            AppLogger.info("interrupt by click");
        }
    }
}
