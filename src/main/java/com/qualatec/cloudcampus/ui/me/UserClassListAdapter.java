/*
 * Shows each class name as one row of the user's class list by writing it into the row's
 * item_class_tv label.
 */
package com.qualatec.cloudcampus.ui.me;

import android.content.Context;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

/**
 * 班级列表 数据适配器
 */
class UserClassListAdapter extends SingleLayoutListAdapter<String> {
	final UserClassListActivity activity;

	UserClassListAdapter(UserClassListActivity activity, Context context, int mResourceId, List<String> list) {
		super(context, mResourceId, list);
		this.activity = activity;
		// Nuwa hotfix class reference
		Class<Hack> hack = Hack.class;
	}

	@Override
	protected void convert(ViewHolder holder, String name) {
		// The label is overwritten on every bind, so a recycled row never shows a stale name.
		TextView textView = (TextView) holder.getView(R.id.item_class_tv);
		textView.setText(name);
	}
}
