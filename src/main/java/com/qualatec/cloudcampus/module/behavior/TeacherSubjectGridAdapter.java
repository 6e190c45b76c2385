/*
 * Binds one grid cell per subject inside a group of the teacher check activity's expandable report
 * list. For each cell it scans the subjects of the report at the group position and sums the type
 * 1 and type 2 values of every subject whose name in subjectNames equals the cell's subjectName.
 * It shows the sums beside the good and bad icons, or a neutral icon when both are zero. The sums
 * live in the activity's tabIndex and pendingIndex fields, which are reset for each cell.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.content.Context;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.view.UrlImageView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.PerformanceReport;
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;
import com.qualatec.thrift.cloudcampus.PerformanceReportValue;

import java.util.List;

class TeacherSubjectGridAdapter extends SingleLayoutListAdapter<PerformanceReportSubject> {
    TeacherSubjectGridAdapter(BehaviorTeacherCheckActivity.ReportExpandableAdapter adapter, Context context, int res_item_id, List dataList, int groupPosition) {
        super(context, res_item_id, dataList);
        holder = adapter;
        position = groupPosition;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void convert(ViewHolder holder1, PerformanceReportSubject item) {
        holder1.setText(R.id.tv_behavior_grid_item, item.subjectName);
        // Resetting both fields per cell keeps one subject's totals from leaking into the next
        // cell.
        holder.activity.tabIndex = 0;
        holder.activity.pendingIndex = 0;
        // position is the group index fixed at construction, so activity.reports must still hold
        // that report when the cells bind.
        for (PerformanceReportSubject perSubject : ((PerformanceReport) holder.activity.reports.get(position)).subjects) {
            // Subjects are matched by looked-up name, not by id, so two ids sharing a name are
            // summed into one cell. A null name table or a missing name skips the subject.
            if (holder.activity.subjectNames == null || holder.activity.subjectNames.get(perSubject.subjectId) == null || !holder.activity.subjectNames.get(perSubject.subjectId).equals(item.subjectName)) {
                continue;
            }

            // Unlike the parent grid, negative values are added here too. For example, values
            // (1,3), (1,-1) give 2.
            for (PerformanceReportValue perValue : perSubject.values) {
                if (perValue.type == 1) { //笑脸
                    holder.activity.tabIndex = holder.activity.tabIndex + perValue.value;
                } else if (perValue.type == 2) { //待加油
                    holder.activity.pendingIndex = holder.activity.pendingIndex + perValue.value;
                }
            }
        }

        // Each icon and its count are shown or hidden as a pair, so a reused cell loses the
        // previous subject's icons.
        if (holder.activity.tabIndex > 0) {
            UrlImageView urlImageView1 = (UrlImageView) holder1.getView(R.id.imgView_container1);
            urlImageView1.loadImage(holder.activity.goodIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.smaile);
            holder1.setText(R.id.tv_container1, holder.activity.tabIndex + "");
            holder1.getView(R.id.tv_container1).setVisibility(View.VISIBLE);
            holder1.getView(R.id.imgView_container1).setVisibility(View.VISIBLE);
        } else {
            holder1.getView(R.id.tv_container1).setVisibility(View.GONE);
            holder1.getView(R.id.imgView_container1).setVisibility(View.GONE);
        }

        if (holder.activity.pendingIndex > 0) {
            UrlImageView urlImageView3 = (UrlImageView) holder1.getView(R.id.imgView_container2);
            urlImageView3.loadImage(holder.activity.badIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.sad);
            holder1.setText(R.id.tv_container2, holder.activity.pendingIndex + "");
            holder1.getView(R.id.tv_container2).setVisibility(View.VISIBLE);
            holder1.getView(R.id.imgView_container2).setVisibility(View.VISIBLE);
        } else {
            holder1.getView(R.id.tv_container2).setVisibility(View.GONE);
            holder1.getView(R.id.imgView_container2).setVisibility(View.GONE);
        }

        // The neutral icon shows only when neither sum is positive, so a negative sum counts as
        // none.
        if (holder.activity.tabIndex > 0 || holder.activity.pendingIndex > 0) {
            holder1.getView(R.id.imgView_null).setVisibility(View.GONE);
        } else {
            UrlImageView urlImageView2 = (UrlImageView) holder1.getView(R.id.imgView_null);
            urlImageView2.loadImage(holder.activity.normalIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.neutral);
            holder1.getView(R.id.imgView_null).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Group index into activity.reports for the report this grid shows.
     */
    final int position;
    final BehaviorTeacherCheckActivity.ReportExpandableAdapter holder;
}
