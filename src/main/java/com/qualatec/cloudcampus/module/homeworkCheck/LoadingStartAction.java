/*
 * Runs when the teacher-info request is subscribed to. It shows a loading dialog and stores it in
 * the activity, where the load and error actions later dismiss it.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import com.qualatec.appframework.util.DialogUtils;

import rx.functions.Action0;

    class LoadingStartAction implements Action0 {

    final TeacherInfoActivity mActivity;
    LoadingStartAction(TeacherInfoActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void call() {
        this.mActivity.mLoadingDialog = DialogUtils.showLoadingDialog(this.mActivity, "加载中....");
    }
}
