/*
 * Lesson item built for the "lesson.xqfx" plugin key; opening it starts the learning analysis
 * screen without passing any plugin data.
 */
package com.qualatec.cloudcampus.module.lesson.item;

import android.content.Context;
import android.content.Intent;

import com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis.LearnAnalysisActivity;

public class LearnAnalysisLessonItem extends LessonItem{

    @Override
    public void open(Context context) {
        context.startActivity(new Intent(context, LearnAnalysisActivity.class));
    }

}
