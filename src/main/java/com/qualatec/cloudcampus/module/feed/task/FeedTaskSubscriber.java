/*
 * Receives the results of the upload chain for one task. Each String is stored as an uploaded
 * picture URL, and a PostFeedRsp finishes the task. It posts a FeedPostResultEvent with code 1
 * after that response, or with code 2 when the chain finally fails, and clears the manager's
 * bookkeeping maps.
 */
package com.qualatec.cloudcampus.module.feed.task;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.event.FeedPostResultEvent;
import com.qualatec.thrift.cloudcampus.PostFeedRsp;

import rx.Subscriber;

class FeedTaskSubscriber extends Subscriber<Object> {
    final FeedTaskManager manager;
    final FeedTask task;

    FeedTaskSubscriber(FeedTaskManager manager, FeedTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onNext(Object o) {
        //这里图片根据顺序依次返回，再未结束之前，我们按照固定的顺序进行，同时结果对应一一
        //一旦结束，要从subscribers去除
        AppLogger.debug(FeedTaskManager.TAG, "onNext:" + o);

        if (o instanceof String) {
            // Appended in the order the pictures were uploaded, which keeps urls lined up with
            // picPaths for the iterator's resume index. It is saved right away so the progress
            // survives a restart.
            task.urls.add((String) o);
            manager.saveFeedTask(task);
        } else if (o instanceof PostFeedRsp) {
            // Deletes the task row and clears the posting mark before the result event is posted.
            manager.finishFeedTask(task);
            //TODO 下面不一定就成功了
            de.greenrobot.event.EventBus.getDefault().post(new FeedPostResultEvent(1, (PostFeedRsp) o, task));
        }
    }

    @Override
    public void onCompleted() {
        AppLogger.debug(FeedTaskManager.TAG, "onCompleted");
        // Both maps are cleared for this fakeId once the chain ends normally.
        manager.subscribers.remove(task.fakeId);
        manager.postingTasks.remove(task.fakeId);
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.debug(FeedTaskManager.TAG, "onError" + e.getMessage());
        de.greenrobot.event.EventBus.getDefault().post(new FeedPostResultEvent(2, null, task));
        // Only the posting mark is cleared. The database row stays, so a later restoreTasks or
        // postTaskById can try the task again.
        manager.postingTasks.remove(task.fakeId);
    }
}
