/*
 * Turns one database read of the cached lesson response into an Rx emission. Each subscription
 * loads the current user's row and either emits it and completes, or signals an error when no row
 * exists. The read runs on whichever thread subscribes, which is why the thread name is logged.
 */
package com.qualatec.cloudcampus.module.lesson.bean;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.util.SchedulerUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * Function:  访问数据库入口
 */
final class LessonDbOnSubscribe implements Observable.OnSubscribe<LessonBean>{
    
    @Override
    public void call(Subscriber<? super LessonBean> subscriber) {
        emitFromDb(subscriber);
    }

    /** 从DB获取 */
    public void emitFromDb(Subscriber<? super LessonBean> subscriber) {
        LessonBean lessonBean = LessonBean.load();
        if (lessonBean != null) {
            AppLogger.debug(LessonBean.TAG, "getLessonListFromDB in " + SchedulerUtils.getThreadName());
            subscriber.onNext(lessonBean);
            subscriber.onCompleted();
        } else {
            AppLogger.debug(LessonBean.TAG, "getLessonListFromDB error in " + SchedulerUtils.getThreadName());
            subscriber.onError(new Throwable("db get null"));
        }
    }
}
