/*
 * Acts as the RxJava error handler for the homework list request. Any failure is reported to the
 * record activity through onLoadError, and the throwable is not inspected.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import rx.functions.Action1;

class HomeworkListErrorAction implements Action1<Throwable> {

    final HomeworkCheckRecordActivity mActivity;
    HomeworkListErrorAction(HomeworkCheckRecordActivity activity){
        this.mActivity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onHomeworkListError(throwable);
    }

    public void onHomeworkListError(Throwable throwable) {
        mActivity.onLoadError();
}
}
