package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.thrift.homeworkcheck.RefuseAnswerRsp;

import rx.functions.Action1;

class RefuseAnswerAction implements Action1<com.qualatec.thrift.homeworkcheck.RefuseAnswerRsp> {
    final RefuseDialogClickListener parent;
    final MaterialDialog dialog;
    RefuseAnswerAction(RefuseDialogClickListener a, MaterialDialog d) {
        parent = a;
        dialog=d;
    }
    @Override
    public void call(com.qualatec.thrift.homeworkcheck.RefuseAnswerRsp refuseAnswerRsp) {
        dialog.dismiss();
    }
}
