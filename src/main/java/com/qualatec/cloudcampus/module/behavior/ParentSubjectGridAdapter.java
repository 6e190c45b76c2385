/*
 * Binds one grid cell per subject of a parent-side performance report. Each cell shows the
 * subject's name, looked up by subjectId in the activity's subjectNames. Beside the good and bad
 * icons it shows the sums of positive type 1 and type 2 values, or a neutral icon when both sums
 * are zero. The activity is reached through the owning ParentReportAdapter.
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
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;
import com.qualatec.thrift.cloudcampus.PerformanceReportValue;

import java.util.List;

class ParentSubjectGridAdapter extends SingleLayoutListAdapter<PerformanceReportSubject> {
    ParentSubjectGridAdapter(ParentReportAdapter adapter, Context context, int res_item_id, List dataList) {
        super(context, res_item_id, dataList);
        parentAdapter = adapter;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void convert(ViewHolder holder, PerformanceReportSubject item) {
        // The label comes from the activity's name table by subjectId, not from the subject
        // itself.
        holder.setText(R.id.tv_behavior_grid_item, (String) parentAdapter.activity.subjectNames.get(item.subjectId));
        int smileVal = 0;
        int adadVal = 0;
        if (item.values != null) {
            for (PerformanceReportValue perValue : item.values) {
                // Only positive values are summed and other types are ignored. For example, values
                // (1,2), (1,-1), (2,0) give a smile sum of 2 and a sad sum of 0.
                if (perValue.type == 1 && perValue.value > 0) {
                    smileVal += perValue.value;
                } else if (perValue.type == 2 && perValue.value > 0) {
                    adadVal += perValue.value;
                }
            }
        }
        // Each icon and its count are shown or hidden as a pair. Hiding both explicitly keeps a
        // reused cell from showing the previous subject's icons.
        if (smileVal > 0) {
            UrlImageView urlImageView1 = (UrlImageView) holder.getView(R.id.imgView_container1);
            urlImageView1.loadImage(parentAdapter.activity.goodIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.smaile);
            holder.setText(R.id.tv_container1, smileVal + "");
            holder.getView(R.id.tv_container1).setVisibility(View.VISIBLE);
            urlImageView1.setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_container1).setVisibility(View.GONE);
            holder.getView(R.id.imgView_container1).setVisibility(View.GONE);
        }

        if (adadVal > 0) {
            UrlImageView urlImageView3 = (UrlImageView) holder.getView(R.id.imgView_container2);
            urlImageView3.loadImage(parentAdapter.activity.badIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.sad);
            holder.setText(R.id.tv_container2, adadVal + "");
            holder.getView(R.id.tv_container2).setVisibility(View.VISIBLE);
            urlImageView3.setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_container2).setVisibility(View.GONE);
            holder.getView(R.id.imgView_container2).setVisibility(View.GONE);
        }

        // The neutral icon appears only when neither sum is positive, for example for a subject
        // whose value list is null.
        if (smileVal <= 0 && adadVal <= 0) {
            UrlImageView urlImageView2 = (UrlImageView) holder.getView(R.id.imgView_null);
            urlImageView2.loadImage(parentAdapter.activity.normalIconUrl, ImageLoaderHelper.defaultOptions(), R.drawable.neutral);
            holder.getView(R.id.imgView_null).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.imgView_null).setVisibility(View.GONE);
        }
    }

    final ParentReportAdapter parentAdapter;
}
