package com.qualatec.cloudcampus.module.homework;

import rx.functions.Action1;

class HomeworkCountErrorAction2 implements Action1<Throwable> {
    final HomeWorkClassInfoActivity activity;

    HomeworkCountErrorAction2(HomeWorkClassInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onLoadFailed(throwable);
    }

    public void onLoadFailed(Throwable throwable) {
        // Every failure only refreshes the empty view; the throwable is not shown.
        activity.updateEmptyView();
    }
}
