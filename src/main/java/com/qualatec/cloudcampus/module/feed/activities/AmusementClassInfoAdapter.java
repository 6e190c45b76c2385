/*
 * Binds each AmusementClassInfo to a list row that shows the class name and a participation count.
 * Each row also gets a click listener that opens that class's detail screen. The activity
 * reference is kept so that the listeners can read its amusementId and start activities from it.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Context;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.AmusementClassInfo;

import java.util.List;

class AmusementClassInfoAdapter extends SingleLayoutListAdapter<AmusementClassInfo> {
	final AmusementStatisticsDetailActivity activity;

	AmusementClassInfoAdapter(AmusementStatisticsDetailActivity activity, Context context, int resId, List<AmusementClassInfo> items) {
		super(context, resId, items);
		this.activity = activity;
	}

	@Override
	protected void convert(ViewHolder convertViewHolder, final AmusementClassInfo itemBean) {
		TextView className = (TextView) convertViewHolder.getView(R.id.class_name);
		className.setText(itemBean.className);
		// A null feedCount is shown as 0, so the count view always gets a value on each bind.
		if (itemBean.feedCount != null) {
			((TextView) convertViewHolder.getView(R.id.participate_count)).setText(itemBean.feedCount);
		} else {
			((TextView) convertViewHolder.getView(R.id.participate_count)).setText("0");
		}
		// The listener is replaced on every bind, so it always matches the item now shown in this
		// row.
		convertViewHolder.getConvertView().setOnClickListener(new AmusementClassClickListener(this, itemBean));
	}
}
