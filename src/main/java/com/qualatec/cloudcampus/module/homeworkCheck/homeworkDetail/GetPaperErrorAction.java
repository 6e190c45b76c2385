package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import rx.functions.Action1;

class GetPaperErrorAction implements Action1<Throwable> {
    final PaperDetailActivity activity;
    GetPaperErrorAction(PaperDetailActivity a){
        activity=a;
    }
    @Override
    public void call(Throwable throwable) {

    }
}
