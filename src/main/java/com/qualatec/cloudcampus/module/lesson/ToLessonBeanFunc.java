/*
 * Map step in the network branch of fetchLessons: each GetLessonInfoPluginListRsp becomes a
 * LessonBean through LessonBean.fromRsp, so network and cached results share one type and the
 * merged stream can hand both to updateUI.
 */
package com.qualatec.cloudcampus.module.lesson;

import com.qualatec.cloudcampus.module.lesson.bean.LessonBean;
import com.qualatec.thrift.plugin.GetLessonInfoPluginListRsp;

import rx.functions.Func1;

class ToLessonBeanFunc
        implements Func1 {

    final LessonFragment fragment;

    ToLessonBeanFunc(LessonFragment frag) {
        fragment = frag;
    }

    @Override
    public Object call(Object obj) {
        return toLessonBean((GetLessonInfoPluginListRsp) obj);
    }

    public LessonBean toLessonBean(GetLessonInfoPluginListRsp getlessoninfopluginlistrsp) {
        return LessonBean.fromRsp(getlessoninfopluginlistrsp);
    }
}
