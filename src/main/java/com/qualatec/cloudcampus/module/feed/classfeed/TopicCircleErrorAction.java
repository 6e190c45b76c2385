/*
 * Error handler for the topic circle subscription of ClassFeedFragment: it sets the fragment's
 * topicFrame to GONE and writes the throwable to the debug log.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

/**
 * On a failed topic circle load the topic area is hidden rather than left stale or empty.
 */
class TopicCircleErrorAction implements Action1<Throwable> {

    final ClassFeedFragment fragment;

    TopicCircleErrorAction(ClassFeedFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(Throwable throwable) {
        // GONE also frees the frame's space in the layout, unlike INVISIBLE.
        fragment.topicFrame.setVisibility(View.GONE);
        AppLogger.debug(ClassFeedFragment.TAG, "get topic circles error: " + throwable);
    }
}
