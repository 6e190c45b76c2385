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

        activity.analyses=rsp.analysisList;
    }
}
