/*
 * Handles a tap on the participate button of a class amusement card. It opens
 * AmusementDetailActivity for a result with request code 10 and the amusement's actId, then
 * reports the item-click event with the amusement name. ClassAmusementCardClickListener does the
 * same for taps on the card itself.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.thrift.cloudcampus.Amusement;

class ClassAmusementItemClickListener implements View.OnClickListener {
	final ClassAmusementAdapter adapter;
	final Amusement amusement;
	final AmusementBean itemBean;

	ClassAmusementItemClickListener(ClassAmusementAdapter adapter, Amusement amusement, AmusementBean itemBean) {
		this.adapter = adapter;
		this.amusement = amusement;
		this.itemBean = itemBean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, AmusementDetailActivity.class);
		intent.putExtra("amusementDetailID", amusement.actId);
		adapter.activity.startActivityForResult(intent, 10);
		ReportEvent.CLASS_AMUSEMENT_LIST_ITEM.sendEventWithType(itemBean.amusement.actName);
	}
}
