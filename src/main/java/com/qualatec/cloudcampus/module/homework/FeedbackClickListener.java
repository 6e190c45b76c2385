/*
 * Opens the per-class feedback screen for one homework on the single-class details screen. The
 * homework id comes from the captured Homework, while the class name and id come from the details
 * activity reached through the adapter.
 */
package com.qualatec.cloudcampus.module.homework;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.data.bean.TempClassInfo;
import com.qualatec.thrift.cloudcampus.Homework;

import java.util.ArrayList;

class FeedbackClickListener implements View.OnClickListener {

    final SingleClassHomeworkDetailsActivity.HomeworkAdapter holder;

    final Homework homework;

    FeedbackClickListener(SingleClassHomeworkDetailsActivity.HomeworkAdapter holder, Homework homework) {
        this.holder = holder;
        this.homework = homework;
    }

    @Override
    public void onClick(View v) {
        Intent onHomeworkCheckBackClick = new Intent(holder.activity, HomeworkFeedbackByClassActivity.class);

        // The target screen takes a list of classes; here it always holds just the one class this
        // screen shows.
        ArrayList<TempClassInfo> list = new ArrayList<>();
        TempClassInfo tempClassInfo = new TempClassInfo(holder.activity.className, holder.activity.classId);
        list.add(tempClassInfo);

        onHomeworkCheckBackClick.putExtra("Id", homework.homeworkId);
        onHomeworkCheckBackClick.putExtra("class", list);
        holder.activity.startActivity(onHomeworkCheckBackClick);
    }
}
