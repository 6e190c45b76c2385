/*
 * Maps each element of a task's iteration to the request that carries it. A picture path becomes
 * an image upload, and the text becomes the final feed post that carries the task's collected URLs
 * and ids. Any other value produces an error, which then goes through the retry logic.
 */
package com.qualatec.cloudcampus.module.feed.task;

import com.qualatec.cloudcampus.manger.ImageUploadManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.LinkText;

import rx.Observable;
import rx.functions.Func1;

class FeedTaskUploadFunc implements Func1<Object, Observable<Object>> {

    final FeedTaskManager manager;
    final FeedTask task;

    FeedTaskUploadFunc(FeedTaskManager manager, FeedTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public Observable<Object> call(Object task) {
        return uploadItem(task);
    }

    public Observable<Object> uploadItem(Object item) {
        if (item instanceof String) {
            // What this observable emits reaches FeedTaskSubscriber, which stores String values as
            // picture URLs.
            return ImageUploadManager.getInstance().getUploadImageObservable((String) item).cast(Object.class);
        } else if (item instanceof LinkText) {
            // Passes the task's own urls list, the same list FeedTaskSubscriber adds to, together
            // with fakeId and amusementId.
            return RequestManager.getInstance().postFeed((LinkText) item, task.urls, task.fakeId, task.amusementId).cast(Object.class);
        }

        return Observable.error(new Throwable());
    }
}
