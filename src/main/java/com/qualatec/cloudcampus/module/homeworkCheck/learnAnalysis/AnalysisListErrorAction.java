package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import rx.functions.Action1;

class AnalysisListErrorAction implements Action1<Throwable> {
    final LearnAnalysisActivity activity;

    AnalysisListErrorAction(LearnAnalysisActivity a) {
        activity=a;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
