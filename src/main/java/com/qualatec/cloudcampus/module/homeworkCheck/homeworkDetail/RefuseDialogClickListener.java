package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;

class RefuseDialogClickListener implements MaterialDialog.SingleButtonCallback {
    final HomeworkCheckDetailActivity activity;

    RefuseDialogClickListener(HomeworkCheckDetailActivity a) {
        activity=a;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (dialog.getListView()!=null){
            int position=dialog.getSelectedIndex();
            if (position>=0){
                String reason=activity.detail.getRefuseReasons().get(position);
                RequestManager.getInstance().refuseAnswer(activity.homeworkId,reason).subscribe(new RefuseAnswerAction(this,dialog),new RefuseAnswerErrorAction(this));
            }else {
                ToastUtil.showToast(R.string.homework_check_detail_refuse_dialog_select);
            }
        }
    }
}
