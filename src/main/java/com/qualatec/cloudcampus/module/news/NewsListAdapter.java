/*
 * List adapter with one row layout. It passes each row's view holder and item straight to the
 * owning activity's bindItem, so row drawing is done by the activity subclass.
 */
package com.qualatec.cloudcampus.module.news;

import android.content.Context;

import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class NewsListAdapter extends SingleLayoutListAdapter {
    private final NewsBaseListActivity activity;

    NewsListAdapter(NewsBaseListActivity activity,Context context, int itemRes, List items) {
        super(context, itemRes,items);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, Object item) {
		activity.bindItem(holder, item);
    }

}
