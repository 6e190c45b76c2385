/*
 * Shows per-student completion for one homework in the selected class, reading the homework id and
 * class list from the intent. refreshList subscribes to an Rx request for the class at
 * currentIndex, and showFeedback rebuilds the check items and a finished/total title from the
 * reply's homeWorkList.
 */
package com.qualatec.cloudcampus.module.homework;

import android.os.Bundle;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.BaseFeedbackActivity;
import com.qualatec.thrift.cloudcampus.GetHomeWorkFeedBackByClassRsp;
import com.qualatec.thrift.cloudcampus.HomeworkFeedback;

import java.util.List;

/**
 * 根据班级获取班级的作业反馈
 */
public class HomeworkFeedbackByClassActivity extends BaseFeedbackActivity<GetHomeWorkFeedBackByClassRsp> {
    private long homeworkId;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        classInfos = (List) getIntent().getSerializableExtra("class");
        // A missing "Id" extra gives -1 here, unlike the default of 0 used by
        // HomeworkFeedbackActivity.
        homeworkId = getIntent().getLongExtra("Id", -1);
    }

    @Override
    public void refreshList() {
        // No progress dialog is shown for this request; the reply goes to
        // FeedbackByClassSuccessAction and any failure to FeedbackByClassErrorAction.
        RequestManager.getInstance()
                .getHomeworkFeedbackByClass(classInfos.get(currentIndex).classId, homeworkId)
                .subscribe(new FeedbackByClassSuccessAction(this), new FeedbackByClassErrorAction(this));

    }
    
    @Override
    public void showFeedback(GetHomeWorkFeedBackByClassRsp rsp) {
        int count = 0;
        // Clearing first makes each reply replace the previous class's students rather than append
        // to them.
        items.clear();
        for (HomeworkFeedback feedback : rsp.homeWorkList) {
            FeedbackItem item = new FeedbackItem();
            item.selected = feedback.isFinished();
            item.label = feedback.getStudent().studentName;
            if (item.selected){
                count++;
            }
            items.add(item);
        }
        // Finished students are counted against all items, so 2 finished out of 4 fills the format
        // with 2 and 4.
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
