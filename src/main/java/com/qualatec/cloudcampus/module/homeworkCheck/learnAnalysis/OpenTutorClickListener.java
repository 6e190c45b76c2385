package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import android.content.Intent;
import android.view.View;

class OpenTutorClickListener implements View.OnClickListener {
    final LearnAnalysisDetailsActivity activity;
    OpenTutorClickListener(LearnAnalysisDetailsActivity a) {
        activity=a;
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity,TutorInformationActivity.class);
        activity.startActivity(intent);
    }
}
