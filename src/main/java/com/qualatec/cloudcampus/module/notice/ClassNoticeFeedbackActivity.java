/*
 * Shows, for one notice, which students of the selected class have confirmed reading it. initData
 * reads the notice id and the class list from the launching intent. refreshList requests feedback
 * for the class at currentIndex. showFeedback rebuilds the shared items list from the response,
 * counts the finished entries and writes that count into the title.
 */
package com.qualatec.cloudcampus.module.notice;

import android.os.Bundle;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.BaseFeedbackActivity;
import com.qualatec.thrift.cloudcampus.GetNoticeCheckFeedbackRsp;
import com.qualatec.thrift.cloudcampus.NoticeFeedback;

import java.util.List;

public class ClassNoticeFeedbackActivity extends BaseFeedbackActivity<GetNoticeCheckFeedbackRsp> {
	private long feedbackId ;

	public ClassNoticeFeedbackActivity() {
		Class<Hack> c = Hack.class;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// A missing "Id" extra leaves feedbackId at 0, and that value is still sent with every
		// request.
		feedbackId = getIntent().getLongExtra("Id",0);
		classInfos=(List) getIntent().getSerializableExtra("class");
	}

	@Override
	public int getDefaultTitleRes() {
		return R.string.notice_feedback;
	}

	@Override
	public String getTitleText() {
		// showFeedback fills this as confirmed over total, so 3 finished out of 10 students gives
		// "3/10人确认已读".
		return "%d/%d人确认已读";
	}

	@Override
	public void refreshList() {
		showProgressDialog(R.string.homework_feedback_request);
		// Requires classInfos to hold an entry at currentIndex; a missing or empty "class" extra
		// makes this call fail.
		RequestManager.getInstance().requestActionPair(new NoticeFeedbackCallback(this), feedbackId, classInfos.get(currentIndex).classId);
	}

	@Override
	public void showFeedback(GetNoticeCheckFeedbackRsp model) {
		// Clearing first makes each response replace the list instead of adding to it.
		items.clear();
		int noticeCount = 0;
		for (NoticeFeedback rsp : model.feedbackList) {
			FeedbackItem newItem = new FeedbackItem();
			newItem.selected = rsp.isFinished();
            newItem.label = rsp.getStudent().studentName;
			noticeCount += newItem.selected ? 1 : 0;
			items.add(newItem);
		}
		mTv.setText(String.format(getTitleText(), noticeCount, items.size()));
		adapter.notifyDataSetChanged();
	}

}
