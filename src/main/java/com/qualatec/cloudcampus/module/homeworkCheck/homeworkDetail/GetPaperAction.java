package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import com.qualatec.thrift.homeworkcheck.GetPaperRsp;

import rx.functions.Action1;

class GetPaperAction implements Action1<GetPaperRsp> {
    final PaperDetailActivity activity;
    GetPaperAction(PaperDetailActivity a){
        activity=a;
    }
    @Override
    public void call(GetPaperRsp rsp) {
        activity.paper=rsp.paper;
        activity.showPaper();
    }
}
