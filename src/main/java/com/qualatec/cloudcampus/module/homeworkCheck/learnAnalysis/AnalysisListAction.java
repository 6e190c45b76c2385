package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import com.qualatec.thrift.homeworkcheck.GetLearningAnalysisListRsp;

import rx.functions.Action1;

class AnalysisListAction implements Action1<GetLearningAnalysisListRsp> {

    final LearnAnalysisActivity activity;
    AnalysisListAction(LearnAnalysisActivity a){
        activity=a;
    }
    @Override
    public void call(GetLearningAnalysisListRsp rsp) {

        // The adapter shows the activity's own list, so the rows are copied into it.
        activity.mAdapter.setData(rsp.analysisList);
    }
}
