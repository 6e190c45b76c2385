/*
 * Handles the server reply to a homework confirmation. On success it lowers the unchecked count
 * shown, marks the homework finished, and turns the clicked view into a disabled "finished" label.
 * On error it closes the progress dialog and shows the message.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.thrift.cloudcampus.PostOAActionRsp;

class ConfirmCallback implements RequestManager.ResultCallback<PostOAActionRsp> {
	final ConfirmClickListener parent;
	final long tagId;
	final View view;

	ConfirmCallback(ConfirmClickListener parent, long tagId, View view) {
		this.parent = parent;
		this.tagId = tagId;
		this.view = view;
	}

	@Override
	public void onSuccess(PostOAActionRsp rsp) {
		// Pre-decrement lowers requestType first and then shows the new value, so 3 becomes 2 and
		// 2 is displayed.
		parent.activity.showUncheckCount(--parent.activity.requestType);
		parent.activity.markHomeworkFinished(tagId);
		view.setEnabled(false);
		((TextView)view).setText(ResourceUtils.getString(R.string.homework_finished));
	}

	@Override
	public void onError(String error, int code) {
		parent.activity.dismissProgressDialog();
		ToastUtil.show(error);
	}
}
