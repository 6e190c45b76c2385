package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RotateButtonClickListener extends DebouncingOnClickListener {
    final WrongQuestionDetailActivity$$ViewBinder binder;
    final WrongQuestionDetailActivity activity;
    RotateButtonClickListener(WrongQuestionDetailActivity$$ViewBinder b,WrongQuestionDetailActivity a){
        binder=b;
        activity=a;
    }
    @Override
    public void doClick(View v) {
        activity.onClickRotateBtn(v);
    }
}
