/*
 * Shows one row per teacher, with the name and a homework count formatted by a string resource;
 * the activity is held to read that resource.
 */
package com.qualatec.cloudcampus.module.homework;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.HomeworkCountTeacherItem;

import java.util.List;

class HomeworkCountAdapter extends SingleLayoutListAdapter<HomeworkCountTeacherItem> {
	final HomeworkCountActiviy activity;

	HomeworkCountAdapter(HomeworkCountActiviy activity, Context context, int layoutResourceId, List data) {
		super(context, layoutResourceId, data);
		this.activity = activity;
	}

	@Override
	protected void convert(ViewHolder holder, HomeworkCountTeacherItem item) {
		holder.setText(R.id.item_home_work_leader_nick_name, item.getTeacherName());
		// String.format fills the resource's placeholder with getHomeworkCount(), so the format
		// string must have a placeholder that matches that value's type.
		holder.setText(R.id.item_home_work_leader_number, String.format(activity.getResources().getString(R.string.item_home_work_leader_nick_name_text), item.getHomeworkCount()));
	}
}
