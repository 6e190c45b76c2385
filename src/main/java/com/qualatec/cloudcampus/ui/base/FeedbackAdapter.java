/*
 * Single-layout list adapter for BaseFeedbackActivity whose rows show a FeedbackItem's label,
 * colored by whether the item is selected.
 */
package com.qualatec.cloudcampus.ui.base;

import android.content.Context;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class FeedbackAdapter extends SingleLayoutListAdapter {
    final BaseFeedbackActivity activity;

    FeedbackAdapter(BaseFeedbackActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder viewHolder, Object item) {
        // Every item in the data list must be a FeedbackItem; any other type fails this cast.
        bindFeedbackItem(viewHolder, (BaseFeedbackActivity.FeedbackItem) item);
    }

    protected void bindFeedbackItem(ViewHolder viewHolder, final BaseFeedbackActivity.FeedbackItem feedbackItem) {
        // The row layout's root view must be a TextView.
        TextView currentTV = (TextView) viewHolder.getConvertView();
        currentTV.setText(feedbackItem.label);
        // Both colors are set on every bind because a recycled row would otherwise keep its
        // previous color.
        if (feedbackItem.selected) {
            currentTV.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.homework_check));
        } else {
            currentTV.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.homework_time));
        }
    }
}
