package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;

import rx.functions.Action1;

class RefuseAnswerErrorAction implements Action1<Throwable> {
    final RefuseDialogClickListener parent;

    RefuseAnswerErrorAction(RefuseDialogClickListener a) {
        parent = a;
    }

    @Override
    public void call(Throwable throwable) {
        ToastUtil.showToast(R.string.error_app);
    }
}
