package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import android.content.Intent;
import android.view.View;

import com.qualatec.thrift.homeworkcheck.LearningAnalysis;

class OpenDetailsClickListener implements View.OnClickListener {
    final LearningAnalysisAdapter adapter;
    final LearningAnalysis item;

    OpenDetailsClickListener(LearningAnalysisAdapter a, LearningAnalysis item) {
        adapter=a;
        this.item=item;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter.activity,LearnAnalysisDetailsActivity.class);
        intent.putExtra(LearnAnalysisDetailsActivity.ANALYSIS_ID, item.getAnalysisId());
        adapter.activity.startActivity(intent);
    }
}
