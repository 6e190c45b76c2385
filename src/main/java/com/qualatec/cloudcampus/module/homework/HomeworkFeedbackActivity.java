/*
 * Shows which students of one class have confirmed finishing one homework. The homework id and the
 * class list come from the launching intent, refreshList requests the feedback for the class at
 * currentIndex behind a progress dialog, and showFeedback turns the reply into check items plus a
 * finished/total title.
 */
package com.qualatec.cloudcampus.module.homework;

import android.os.Bundle;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.BaseFeedbackActivity;
import com.qualatec.thrift.cloudcampus.GetHomeworkCheckFeedbackRsp;
import com.qualatec.thrift.cloudcampus.HomeworkFeedback;

import java.util.List;

/**
 * 作业反馈
 */
public class HomeworkFeedbackActivity extends BaseFeedbackActivity<GetHomeworkCheckFeedbackRsp> {

    private long homeworkId;
    
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing "Id" extra gives 0.
        homeworkId = getIntent().getLongExtra("Id", 0);
        // The class list is read as a raw List from the "class" extra; refreshList indexes it by
        // currentIndex, so it must hold an entry at that index.
        classInfos = (List) getIntent().getSerializableExtra("class");
    }

    @Override
    public void refreshList() {
        showProgressDialog(R.string.homework_feedback_request);
        // HomeworkFeedbackCallback receives the reply for this homework and the selected class's
        // id.
        RequestManager.getInstance().getHomeworkCheckFeedback(new HomeworkFeedbackCallback(this),homeworkId,classInfos.get(currentIndex).classId);
    }

    
    @Override
    public void showFeedback(GetHomeworkCheckFeedbackRsp rsp) {
        int count = 0;
        // Items are rebuilt from scratch, so switching class never mixes students from two
        // classes.
        items.clear();
        for (HomeworkFeedback feedback : rsp.feedbackList) {
            FeedbackItem item = new FeedbackItem();
            item.selected = feedback.isFinished();
            item.label = feedback.getStudent().studentName;
            if (item.selected){
                count++;
            }
            items.add(item);
        }
        // With 5 feedback entries of which 3 are finished, the title format is filled with 3 and
        // 5, producing text that begins "3/5".
        mTv.setText(String.format(getTitleText(), count, items.size()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getDefaultTitleRes() {
        return R.string.homework_feedback;
    }

    @Override
    public String getTitleText() {
        return "%d/%d人确认完成";
    }


}
