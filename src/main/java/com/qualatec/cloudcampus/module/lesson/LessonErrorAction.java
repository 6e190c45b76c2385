/*
 * Error subscriber for the lesson load in LessonFragment.fetchLessons: it logs the throwable's
 * message under the "Lesson" tag and reports a load failure to the fragment only for combined
 * errors.
 */
package com.qualatec.cloudcampus.module.lesson;

import rx.exceptions.CompositeException;
import rx.functions.Action1;

import com.qualatec.appframework.log.AppLogger;

class LessonErrorAction
        implements Action1 {

    final LessonFragment fragment;

    LessonErrorAction(LessonFragment frag) {
        fragment = frag;
    }

    @Override
    public void call(Object obj) {
        handleError((Throwable) obj);
    }

    public void handleError(Throwable throwable) {
        AppLogger.error("Lesson", throwable.getMessage());
        // mergeDelayError passes a single failure through as itself and wraps failures from both
        // sources in CompositeException, so onLoadError runs only when the cache and the network
        // both failed.
        if (throwable instanceof CompositeException)
            fragment.onLoadError();
    }
}
