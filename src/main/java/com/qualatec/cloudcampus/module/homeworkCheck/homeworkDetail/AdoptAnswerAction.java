package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.thrift.homeworkcheck.AdoptAnswerRsp;

import rx.functions.Action1;

class AdoptAnswerAction implements Action1<AdoptAnswerRsp> {
    final AdoptDialogClickListener parent;
    final MaterialDialog dialog;

    AdoptAnswerAction(AdoptDialogClickListener a, MaterialDialog d) {
        parent = a;
        dialog=d;
    }
    @Override
    public void call(AdoptAnswerRsp adoptAnswerRsp) {
        dialog.dismiss();
    }
}
