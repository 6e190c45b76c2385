/*
 * Lesson item that opens the plugin's jump URL in the app's web screen. It clears the pushed badge
 * count for the plugin key when the item was badged, and reports a click event tagged with the
 * plugin title.
 */
package com.qualatec.cloudcampus.module.lesson.item;

import android.content.Context;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.module.report.ReportEvent;

/**
 * Function:    跳转到URL栏目
 */
public class UrlLessonItem extends LessonItem{

    @Override
    public void open(Context context) {
        WebActivity.start(context, plugin.jumpUrl);
        if(badged){
            PushCountHelper.clearCount(plugin.getKey());
        }
        ReportEvent.LESSON_TEACHER_SOLVE_PERPLEX.sendEventWithType(plugin.title);
    }

}
