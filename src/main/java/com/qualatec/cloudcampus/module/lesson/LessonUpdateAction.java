/*
 * Success subscriber for fetchLessons: each emitted value is cast to LessonBean and handed to
 * LessonFragment.updateUI, which returns early on null.
 */
package com.qualatec.cloudcampus.module.lesson;

import com.qualatec.cloudcampus.module.lesson.bean.LessonBean;

import rx.functions.Action1;

class LessonUpdateAction
        implements Action1 {

    final LessonFragment fragment;

    LessonUpdateAction(LessonFragment frag) {
        fragment = frag;
    }

    @Override
    public void call(Object obj) {
        updateLesson((LessonBean) obj);
    }

    public void updateLesson(LessonBean lessonbean) {
        fragment.updateUI(lessonbean);
    }
}
