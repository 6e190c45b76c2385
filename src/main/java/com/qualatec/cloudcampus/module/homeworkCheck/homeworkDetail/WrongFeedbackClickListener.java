/*
 * On a click, starts the wrong-question feedback screen from the held activity, passing no extras.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.content.Intent;
import android.view.View;

class WrongFeedbackClickListener implements View.OnClickListener {
    final WrongQuestionDetailActivity activity;
    WrongFeedbackClickListener(WrongQuestionDetailActivity a) {
        activity=a;
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity,WrongQuestionFeedBackActivity.class);
        activity.startActivity(intent);
    }
}
