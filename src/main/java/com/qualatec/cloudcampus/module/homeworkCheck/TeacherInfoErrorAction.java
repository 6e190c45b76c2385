/*
 * Acts as the error handler for the teacher-info request. It only dismisses the loading dialog and
 * shows no message.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import rx.functions.Action1;

    class TeacherInfoErrorAction implements Action1<Throwable> {

    final TeacherInfoActivity mActivity;
    TeacherInfoErrorAction(TeacherInfoActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onTeacherInfoError(throwable);
    }

    public void onTeacherInfoError(Throwable throwable) {
        this.mActivity.mLoadingDialog.dismiss();
    }
}
