package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import android.content.Context;

import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.homeworkcheck.LearningAnalysis;

import java.util.List;

class LearningAnalysisAdapter extends SingleLayoutListAdapter<LearningAnalysis> {
    final LearnAnalysisActivity activity;
    LearningAnalysisAdapter(LearnAnalysisActivity a, Context context, int itemViewResId, List<LearningAnalysis> datas) {
        super(context, itemViewResId, datas);
        activity=a;
    }
    @Override
    protected void convert(ViewHolder holder, LearningAnalysis item) {
        holder.getConvertView().setOnClickListener(new OpenDetailsClickListener(this, item));
    }
}
