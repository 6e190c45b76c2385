/*
 * Lesson item built for the "lesson.zyjc" plugin key and for the first default item; opening it
 * starts the homework check record screen with no extras.
 */
package com.qualatec.cloudcampus.module.lesson.item;

import android.content.Context;
import android.content.Intent;

import com.qualatec.cloudcampus.module.homeworkCheck.HomeworkCheckRecordActivity;

/**
 * Function:  作业检查；
 */
public class HomeworkCheckLessonItem extends LessonItem {

    @Override
    public void open(Context context) {
        context.startActivity(new Intent(context, HomeworkCheckRecordActivity.class));
    }

}
