/*
 * The first step of the upload chain. It saves the task and marks it as posting, then turns the
 * task into a stream of its remaining picture paths followed by its text.
 */
package com.qualatec.cloudcampus.module.feed.task;

import rx.Observable;
import rx.functions.Func1;

class FeedTaskPrepareFunc implements Func1<FeedTask, Observable<Object>> {
    final FeedTaskManager manager;

    FeedTaskPrepareFunc(FeedTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public Observable<Object> call(FeedTask task) {
        return prepareTask(task);
    }

    public Observable<Object> prepareTask(FeedTask task) {
        // Persisting here makes the task recoverable by restoreTasks if the app stops while
        // uploading.
        manager.saveFeedTask(task);
        manager.postingTasks.put(task.fakeId, task);
        // Observable.from uses FeedTask's iterator, so it emits only the pictures not yet in urls,
        // and then linkText.
        return Observable.from(task);
    }
}
