/*
 * Rx error callback for topic loading that casts the emitted object to a Throwable and leaves the
 * displayed topic list as it is.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import rx.functions.Action1;

class TopicLoadErrorAction implements Action1 {
    final TopicAllActivity activity;

    TopicLoadErrorAction(TopicAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(final Object o) {
        onTopicLoadError((Throwable) o);
    }

    public void onTopicLoadError(final Throwable e) {

    }
}
