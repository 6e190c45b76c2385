/*
 * Binds each AmusementStaticsBean to a statistics row with a title, participation rate, ended
 * marker and click behavior. Items with a version below 1 show a no-statistics label, hide the
 * arrow and the ended marker, and get a listener that does nothing. Other items show the rate,
 * show the arrow and open AmusementStatisticsDetailActivity when tapped.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Context;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.bean.AmusementStaticsBean;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class AmusementStatisticsAdapter extends SingleLayoutListAdapter<AmusementStaticsBean> {
	final AmusementStatisticsActivity activity;

	AmusementStatisticsAdapter(AmusementStatisticsActivity activity, Context context, int resId, List<AmusementStaticsBean> items) {
		super(context, resId, items);
		this.activity = activity;
	}

	@Override
	protected void convert(ViewHolder convertViewHolder, final AmusementStaticsBean itemBean) {
		final TextView participateCount = (TextView) convertViewHolder.getView(R.id.class_participate);
		// A null ratio shows as 0%. Any other value gets a percent sign, so 45 becomes 45%.
		String participateRate = itemBean.amusement.participationRatio == null ? "0%" :
				itemBean.amusement.participationRatio + "%";

		convertViewHolder.setText(R.id.title, "" + itemBean.amusement.getActName());
		// An endTime of 0 never shows the marker. Otherwise the marker shows once the server time
		// has reached endTime: with end 1000 and now 1000, the difference is 0, which is <= 0, so
		// the row counts as ended.
		if (itemBean.amusement.endTime != 0 && itemBean.amusement.endTime - itemBean.amusement.curSeverTimeStamp <= 0) {
			convertViewHolder.setVisible(R.id.amusement_state, true);
		} else {
			convertViewHolder.setVisible(R.id.amusement_state, false);
		}

		if (itemBean.amusement.version < 1) {
			convertViewHolder.setText(R.id.class_participate, "暂无统计");
			participateCount.setTextColor(activity.getResources().getColor(R.color.line_color));
			convertViewHolder.setVisible(R.id.icon_right_arrow, false);
			// This hides the marker again and overrides the end check above, so rows without
			// statistics never show as ended.
			convertViewHolder.setVisible(R.id.amusement_state, false);
			// The no-op listener still replaces any listener left from an earlier bind of this
			// row.
			convertViewHolder.getConvertView().setOnClickListener(new AmusementStatisticsNoopClickListener(this));
		} else {
			convertViewHolder.setText(R.id.class_participate, activity.getString(R.string.class_partici_pate, participateRate));
			participateCount.setTextColor(activity.getResources().getColor(R.color.login_btn_nor));
			convertViewHolder.setVisible(R.id.icon_right_arrow, true);
			convertViewHolder.getConvertView().setOnClickListener(new AmusementStatisticsItemClickListener(this, itemBean));
		}
	}
}
