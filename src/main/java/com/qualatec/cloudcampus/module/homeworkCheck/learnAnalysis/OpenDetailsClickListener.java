package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import android.content.Intent;
import android.view.View;

class OpenDetailsClickListener implements View.OnClickListener {
    final LearningAnalysisAdapter adapter;

    OpenDetailsClickListener(LearningAnalysisAdapter a) {
        adapter=a;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter.activity,LearnAnalysisDetailsActivity.class);
        adapter.activity.startActivity(intent);
    }
}
