/*
 * Fills the score grid of one exam row. Each cell pairs a label, looked up by action ID in the
 * activity's actionNames, with that item's score string.
 */
package com.qualatec.cloudcampus.module.score;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.ExamIdToData;

import java.util.List;

class ScoreGridAdapter extends SingleLayoutListAdapter<ExamIdToData> {
    final ScoreActivity.ExamListAdapter adapter;



     ScoreGridAdapter(ScoreActivity.ExamListAdapter adapter, Context context, int layoutRes, List<ExamIdToData> mData) {
        super(context, layoutRes, mData);
        this.adapter = adapter;
    }

    @Override
    protected void convert(ViewHolder holder, ExamIdToData item) {
        holder.setText(R.id.tv_score_grid_item,adapter.activity.actionNames.get(item.actionId));
        // Concatenating with an empty string turns a null value into the text "null".
        holder.setText(R.id.tv_score_grid_grade,item.getStrData()+"");
    }
}
