/*
 * Error handler for the profile plugin load. It writes the throwable's message under
 * UserMainFragment.TAG and changes nothing else.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

/**
 * Logs a failed profile plugin load; the tab keeps what it shows.
 */
class ProfilePluginErrorAction implements Action1<Throwable> {
    final UserMainFragment fragment;

    ProfilePluginErrorAction(UserMainFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(Throwable throwable) {
        // Only the message is logged, not the stack trace; a throwable without a message logs the
        // text "null".
        AppLogger.error(UserMainFragment.TAG,
                "get profile plugins error:" + throwable.getMessage());
    }
}
