/*
 * Error handler for the banner subscription of ClassFeedFragment: it writes the throwable at debug
 * level under the fragment's tag and changes no view.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

/**
 * Logs a failed banner load; banners already shown stay.
 */
class BannerErrorAction implements Action1<Throwable> {

    final ClassFeedFragment fragment;

    BannerErrorAction(ClassFeedFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(Throwable throwable) {
        // The concatenation uses the throwable's toString, which gives its class and message.
        AppLogger.debug(ClassFeedFragment.TAG, "get banner error: " + throwable);
    }
}
