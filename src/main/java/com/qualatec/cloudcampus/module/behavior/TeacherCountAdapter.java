/*
 * Adapter rows for the leader view's per-teacher list. Each row shows the teacher's name and a
 * text built from the teacher_use_day resource with the item's homework count.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.BehaviorCountTeacherItem;

import java.util.List;

class TeacherCountAdapter extends SingleLayoutListAdapter<BehaviorCountTeacherItem> {
    final BehaviorLeaderViewActivity activity;

    TeacherCountAdapter(BehaviorLeaderViewActivity activity, Context context, int layoutId, List items) {
        super(context, layoutId, items);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, BehaviorCountTeacherItem item) {
        holder.setText(R.id.teacher_name, ((BehaviorCountTeacherItem) item).getTeacherName());
        // getString substitutes the count into the resource's placeholder, so that placeholder
        // decides how the count appears.
        String count = this.activity.getResources().getString(R.string.teacher_use_day, item.getHomeworkCount());
        holder.setText(R.id.use_count_day, count);
    }
}
