package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisRsp;

import rx.functions.Action1;

class AnalysisDetailAction implements Action1<GetLearningAnalysisRsp> {
    final LearnAnalysisDetailsActivity activity;
    AnalysisDetailAction(LearnAnalysisDetailsActivity a){
        activity=a;
    }
    @Override
    public void call(GetLearningAnalysisRsp rsp) {

        // The adapter shows the activity's own list, so the rows are copied into it.
        activity.mAdapter.setData(rsp.getInfoList());
    }
}
