/*
 * Handles the reply after a homework in the unchecked list is confirmed as finished. On success it
 * updates the local model, the activity's unchecked counter and the tapped button in place rather
 * than reloading. On error it closes the progress dialog and shows the server message.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.thrift.cloudcampus.Homework;
import com.qualatec.thrift.cloudcampus.HomeworkConfirmState;
import com.qualatec.thrift.cloudcampus.PostOAActionRsp;

class PostOAActionCallback implements RequestManager.ResultCallback<PostOAActionRsp> {

    final UncheckedConfirmClickListener parent;

    final Homework homework;

    final View view;

    PostOAActionCallback(UncheckedConfirmClickListener parent, Homework homework, View view) {
        this.parent = parent;
        this.homework = homework;
        this.view = view;
    }

    @Override
    public void onSuccess(PostOAActionRsp result) {
        // With the model set to Finished, a later rebind draws the same disabled finished label
        // that is set here.
        homework.setState(HomeworkConfirmState.Finished);
        parent.activity.uncheckCount--;
        view.setEnabled(false);
        ((TextView) view).setText(ResourceUtils.getString(R.string.homework_finished));
    }

    @Override
    public void onError(String error, int code) {
        parent.activity.dismissProgressDialog();
        ToastUtil.showToast(error);
    }
}
