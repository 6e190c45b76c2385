/*
 * Handles a tap on a statistics row that has statistics. It reports the item-click event, then
 * opens AmusementStatisticsDetailActivity with the row's actId under the "amusementId" extra. The
 * adapter's activity serves both as the context and as the starter.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.module.feed.bean.AmusementStaticsBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;

class AmusementStatisticsItemClickListener implements View.OnClickListener {
	final AmusementStatisticsAdapter adapter;
	final AmusementStaticsBean itemBean;

	AmusementStatisticsItemClickListener(AmusementStatisticsAdapter adapter, AmusementStaticsBean itemBean) {
		this.adapter = adapter;
		this.itemBean = itemBean;
	}

	@Override
	public void onClick(View v) {
		ReportEvent.AMUSEMENT_DETAIL_STATIC_PAGE_ITEM_CLICKED.sendEvent();
		Intent intent = new Intent(adapter.activity, AmusementStatisticsDetailActivity.class);
		intent.putExtra("amusementId", itemBean.amusement.actId);
		adapter.activity.startActivity(intent);
	}
}
