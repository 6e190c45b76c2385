package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;

class AdoptDialogClickListener implements MaterialDialog.SingleButtonCallback {
    final HomeworkCheckDetailActivity activity;
    AdoptDialogClickListener(HomeworkCheckDetailActivity a){
        activity=a;
    }
    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        View layout=dialog.getCustomView();
        if (layout!=null) {
            int rating = (int) ((AppCompatRatingBar) layout.findViewById(R.id.homeworkcheck_detail_take_dialog_rating)).getRating();
            String text=((TextView)layout.findViewById(R.id.homeworkcheck_detail_take_dialog_text)).getText().toString().trim();
            boolean interactive=((CheckBox)layout.findViewById(R.id.homeworkcheck_detail_take_dialog_check)).isChecked();
            RequestManager.getInstance().getAdoptAnswer(activity.homeworkId,rating,text,interactive).subscribe(new AdoptAnswerAction(this,dialog),new AdoptAnswerErrorAction(this));
        }
    }
}
