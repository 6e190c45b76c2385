package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import rx.functions.Action1;

class AnalysisDetailErrorAction implements Action1<Throwable> {
    final LearnAnalysisDetailsActivity activity;
    AnalysisDetailErrorAction(LearnAnalysisDetailsActivity a){
        activity=a;
    }
    @Override
    public void call(Throwable throwable) {

    }
}
