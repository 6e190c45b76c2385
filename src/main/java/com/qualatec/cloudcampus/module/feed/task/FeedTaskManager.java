/*
 * A singleton that coordinates uploading feed posts kept in the FeedTask table. postFeedTask
 * builds an RxJava chain on a new thread. FeedTaskPrepareFunc saves the task and marks it as
 * posting, FeedTaskUploadFunc uploads each remaining picture and then the text in order, and
 * RetryWithDelay restarts the chain after errors. FeedTaskSubscriber records each returned URL and
 * finishes the task on the final response. Two maps keyed by fakeId hold live subscribers (for
 * cancelling) and tasks in flight (to avoid posting one twice). A task's database row lasts until
 * it is finished or deleted, so restoreTasks can resume it later.
 */
package com.qualatec.cloudcampus.module.feed.task;

import com.google.common.collect.Maps;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.util.PathUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.event.FakeFeedCheckEvent;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.module.feed.FeedPostManager;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FeedTaskManager {

    public static final String TAG = FeedTaskManager.class.getSimpleName();
    private static FeedTaskManager instance;
    private BaseDao<FeedTask, Long> dao = new BaseDao<>(FeedTask.class);

    /**
     * Lets deleteTask and clearOnSwitchUser cancel a running upload.
     * FeedTaskSubscriber.onCompleted removes the entry.
     */
    Map<Long, Subscriber> subscribers = Maps.newHashMap();
    /**
     * Filled only once the prepare step has run on the worker thread, and emptied by
     * finishFeedTask, onCompleted, onError and deleteTask.
     */
    Map<Long, FeedTask> postingTasks = Maps.newHashMap();

    private FeedTaskManager() {
        //首先保证FeedPostManager实例化
        FeedPostManager.getInstance();
    }

    public static FeedTaskManager getInstance() {
        // Created lazily with a double check, so only one manager, and one FeedPostManager
        // initialisation, comes from concurrent first calls.
        if (instance == null) {
            synchronized (FeedTaskManager.class) {
                if (instance == null) {
                    instance = new FeedTaskManager();
                    AppLogger.debug(TAG, "FeedTaskManager getInstance()");
                }
            }
        }
        return instance;
    }

    public void saveFeedTask(FeedTask task) {
        AppLogger.debug(TAG, "saveFeedTask:" + task);
        // Inserts the row on the first save and overwrites it later, which is how the growing urls
        // list is persisted after each picture.
        dao.createOrUpdate(task);
    }

    private FeedTask queryTask(long fakeId) {
        return dao.queryById(fakeId);
    }

    //TODO ??需要按时间排序
    private List<FeedTask> queryAllTasks() {
        return dao.queryAll();
    }

    //从数据库取出所有任务并发送
    public void restoreTasks() {
        // Every stored task is reposted, including ones that failed before. When there are none, a
        // FakeFeedCheckEvent is sent instead.
        List<FeedTask> tasks = queryAllTasks();
        AppLogger.debug(TAG, "start:" + tasks);
        if (StringUtils.isNotEmpty(tasks)) {
            for (FeedTask task : tasks) {
                postFeedTask(task);
            }
        } else {
            AppLogger.debug(TAG, "no feed task, so check fakefeed tables");
            de.greenrobot.event.EventBus.getDefault().post(new FakeFeedCheckEvent());
        }
    }

    //用户切换时，清空
    public void clearOnSwitchUser() {
        AppLogger.debug(TAG, "switchUser");
        // Only the subscriptions are cancelled. The tasks' database rows are kept.
        for (Map.Entry<Long, Subscriber> entry : subscribers.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().unsubscribe();
            }
        }
        subscribers.clear();
        postingTasks.clear();
    }

    //放入task去执行，若已经在执行，则什么都不做
    public void postTaskById(long fakeId) {
        // A task already marked as posting is skipped. If fakeId has no stored row, nothing
        // happens.
        if (postingTasks.get(fakeId) == null) { //还未执行
            FeedTask task = queryTask(fakeId);
            AppLogger.debug(TAG, "postFeedTask:" + fakeId);
            if (task != null) {
                postFeedTask(task);
            }
        }
    }

    //删除
    public void deleteTask(long fakeId) {
        // The subscription is cancelled before the row is deleted, so a late onNext cannot call
        // saveFeedTask and recreate the row.
        Subscriber subscriber = subscribers.remove(fakeId);
        postingTasks.remove(fakeId);
        if (subscriber != null) {
            subscriber.unsubscribe();
        }

        FeedTask task = queryTask(fakeId);
        AppLogger.debug(TAG, "deleteTask:" + task);
        if (task != null) {
           dao.delete(task);
            //删除图片,原图和缩略图都删除
            for (String path : task.picPaths) {
                FileUtil.delete(path); //原图删除
                // Thumbnails sit beside the original with "_s" added by PathUtil, and they are
                // deleted only if the file exists.
                String path_s = PathUtil.addSuffix(path, "_s");  //计算缩略图路径
                if (FileUtil.exists(path_s)) {  //判断并删除
                    FileUtil.delete(path_s);
                }
            }
        }
    }

    //发布任务
    public static final int RETRY_DELAY_MS = 10000;
    public static final int MAX_RETRIES = 3;

    public void postFeedTask(final FeedTask task) {
        AppLogger.debug(TAG, "postFeedTask:" + task);
        // retryWhen resubscribes the whole chain, so Observable.just re-emits the task and the
        // prepare step iterates it again from urls.size(). Pictures that already succeeded are not
        // uploaded again. concatMap keeps the uploads in iteration order, so the URLs arrive in
        // picture order.
        Observable<Object> observable = Observable.just(task)
                .observeOn(Schedulers.newThread()).flatMap(new FeedTaskPrepareFunc(this))
                .concatMap(new FeedTaskUploadFunc(this, task))
                .retryWhen(new RetryWithDelay(MAX_RETRIES, RETRY_DELAY_MS));
        FeedTaskSubscriber subscriber = new FeedTaskSubscriber(this, task);
        observable.subscribe(subscriber);
        // The subscriber is stored after subscribe returns, so deleteTask and clearOnSwitchUser
        // can find and cancel it.
        subscribers.put(task.fakeId, subscriber);
    }

    public void finishFeedTask(FeedTask task) {
        AppLogger.debug(TAG, "finishFeedTask:" + task);
        // Removing the row stops restoreTasks from posting the task again. The subscribers entry
        // is removed later, in onCompleted.
        dao.delete(task);
        postingTasks.remove(task.fakeId);
    }
}
