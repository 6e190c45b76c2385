package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class RefuseReasonSelector implements MaterialDialog.ListCallbackSingleChoice {
    final HomeworkCheckDetailActivity activity;

    RefuseReasonSelector(HomeworkCheckDetailActivity a) {
        activity=a;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        return true;
    }
}
