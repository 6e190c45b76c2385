/*
 * Draws each student row of the seat list from a PerformanceInfo. A row shows the name, the seat
 * name, a checkbox that mirrors the activity's selectedPositions, and the per-type score icons and
 * counts through bindOperationCounts. Row clicks go to a StudentCheckClickListener, which updates
 * the same shared selection.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.behavior.bean.PerformanceInfo;
import com.qualatec.cloudcampus.view.UrlImageView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class StudentSeatAdapter extends SingleLayoutListAdapter<PerformanceInfo> {
    static final String LOG_TAG = StudentSeatAdapter.class.getSimpleName();

    final SelectStudentBySeatActivity activity;

    StudentSeatAdapter(SelectStudentBySeatActivity activity, Context context, int layoutId, List items) {
        super(context, layoutId, items);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, PerformanceInfo item) {
        holder.setText(R.id.student_name, item.title);
        String number = item.summary;
        holder.setText(R.id.student_number, number);
        CheckBox select = (CheckBox) holder.getView(R.id.chk_choose_name);
        // The checkbox is set on every bind because a recycled row view keeps the state of the
        // student it showed last.
        if (activity.selectedPositions.contains(Integer.valueOf(holder.getPosition()))) {
            select.setChecked(true);
        } else {
            select.setChecked(false);
        }

        // A new listener is set on each bind and replaces any earlier one on a reused view, so it
        // refers to this row's holder and checkbox.
        holder.setOnClickListener(R.id.ll_item_choose_name, new StudentCheckClickListener(this, select, holder));
        UrlImageView flower = (UrlImageView) holder.getView(R.id.imgView_behavior_register_flower);
        UrlImageView sad = (UrlImageView) holder.getView(R.id.imgView_behavior_register_sad);
        TextView summaryPositive = (TextView) holder.getView(R.id.tv_behavior_register_flower);
        TextView summaryNegative = (TextView) holder.getView(R.id.tv_behavior_register_sad);
        // Both arrays are ordered positive first and negative second, matching the index cases in
        // bindOperationCounts.
        TextView[] views = {summaryPositive, summaryNegative};
        UrlImageView[] btn = {flower, sad};
        activity.bindOperationCounts(item.items, btn, views);
    }
}
