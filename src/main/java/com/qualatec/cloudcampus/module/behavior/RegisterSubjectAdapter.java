/*
 * List adapter for the teacher register activity. It renders each PerformanceReportSubject as one
 * text row holding its subjectName, using the item layout id passed to the constructor.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;

import java.util.List;

class RegisterSubjectAdapter extends SingleLayoutListAdapter<PerformanceReportSubject> {
    RegisterSubjectAdapter(BehaviorTeacherRegisterActivity ctivity, Context context, int res_item_id, List dataList) {
        super(context, res_item_id, dataList);
        activity = ctivity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void convert(ViewHolder holder1, PerformanceReportSubject item) {
        // The name is taken straight from the subject, unlike the grid adapters, which look it up
        // by subjectId.
        holder1.setText(R.id.item_text, item.subjectName);
    }

    final BehaviorTeacherRegisterActivity activity;
}
