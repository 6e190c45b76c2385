package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import android.content.Context;

import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.homeworkcheck.AnalysisInfo;

import java.util.List;

class AnalysisInfoAdapter extends SingleLayoutListAdapter<AnalysisInfo> {
    final LearnAnalysisDetailsActivity activity;

    AnalysisInfoAdapter(LearnAnalysisDetailsActivity a, Context context, int itemViewResId, List<AnalysisInfo> datas) {
        super(context, itemViewResId, datas);
        activity=a;
    }
    @Override
    protected void convert(ViewHolder holder, AnalysisInfo item) {

    }
}
