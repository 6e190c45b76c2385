/*
 * A single-layout list adapter with no binding logic of its own: each row's view holder and item
 * are passed to the owning activity's bindItem, so the activity decides how a row looks.
 */
package com.qualatec.cloudcampus.module.homework;

import android.content.Context;

import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class DelegatingHomeworkAdapter extends SingleLayoutListAdapter {
    final ClassInfoBaseActivity activity;

    DelegatingHomeworkAdapter(ClassInfoBaseActivity activity, Context context, int technologyId, List data) {
        super(context, technologyId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, Object obj) {
        activity.bindItem(holder, obj);
    }

}
