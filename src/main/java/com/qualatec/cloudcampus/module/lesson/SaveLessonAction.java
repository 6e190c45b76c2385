/*
 * Side effect in the network branch of fetchLessons: each LessonBean built from a response is
 * persisted with LessonBean.save before it is moved to the main thread, so a later fetch can read
 * it back as the cached source.
 */
package com.qualatec.cloudcampus.module.lesson;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.module.lesson.bean.LessonBean;
import com.qualatec.cloudcampus.util.SchedulerUtils;

import rx.functions.Action1;

class SaveLessonAction
        implements Action1 {

    final LessonFragment fragment;

    SaveLessonAction(LessonFragment frag) {
        fragment = frag;
    }

    @Override
    public void call(Object obj) {
        saveLesson((LessonBean) obj);
    }

    public void saveLesson(LessonBean lessonbean) {
        // Logs the current thread name; the preceding observeOn(io) places this save on an io
        // thread.
        AppLogger.debug("Lesson", (new StringBuilder()).append("saveLessonBean in ").append(SchedulerUtils.getThreadName()).toString());
        LessonBean.save(lessonbean);
    }
}
