/*
 * Binds each log string into its row and tints the start of the line by the level the activity
 * derives from its first character.
 */
package com.qualatec.cloudcampus.module.debug;

import android.content.Context;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class LogListAdapter extends SingleLayoutListAdapter<String> {
    final RecentLogActivity activity;

    LogListAdapter(RecentLogActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, String s) {
        TextView logView = holder.getView(R.id.tv_log);
        // Only the range 0 to 41 is colored. The rest keeps the view's default text color.
        logView.setText(SpanUtils.colorRange(s, 0, 41, activity.colorForLevel(s)));
    }
}
