/*
 * Opens AmusementDetailActivity for one class row of the statistics detail list. It passes that
 * row's classId and the amusementId held by the owning activity, which it reaches through the
 * adapter it was created with.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Intent;
import android.view.View;

import com.qualatec.thrift.cloudcampus.AmusementClassInfo;

class AmusementClassClickListener implements View.OnClickListener {
	final AmusementClassInfoAdapter adapter;
	final AmusementClassInfo itemBean;

	AmusementClassClickListener(AmusementClassInfoAdapter adapter, AmusementClassInfo itemBean) {
		this.adapter = adapter;
		this.itemBean = itemBean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, AmusementDetailActivity.class);
		intent.putExtra("amusement_detail_class_id", itemBean.classId);
		intent.putExtra("amusementDetailID", adapter.activity.amusementId);
		adapter.activity.startActivity(intent);
	}
}
