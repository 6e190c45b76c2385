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

        activity.infos=rsp.getInfoList();
    }
}
