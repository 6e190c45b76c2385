/*
 * Error callback paired with DetailLoadAction in the homework-detail subscription; call forwards
 * each Throwable to onError, and the activity it was built for is kept in a field.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import rx.functions.Action1;

class ErrorLogAction implements Action1<Throwable> {

    final HomeworkCheckDetailActivity activity;

    ErrorLogAction(HomeworkCheckDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
        //TODO 加载失败
    }

}
