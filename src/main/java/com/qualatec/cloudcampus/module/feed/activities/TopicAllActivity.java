/*
 * Screen that lists all topic circles in one XListView with pull-to-refresh and load-more turned
 * off. initData attaches a TopicAllAdapter over topicList, then subscribes to the repository's
 * topic circle stream. It passes TopicListLoadAction for results and TopicLoadErrorAction for
 * errors, and both are given this activity.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.os.Bundle;

import butterknife.Bind;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.repository.TopicCircleRepository;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部话题
 */
public class TopicAllActivity extends TitleBarActivity {

	/**
	 * This field is assigned by the generated ViewBinder and stays null until binding runs.
	 */
	@Bind(R.id.list_topic) XListView mList_topic;

	private TopicCircleRepository topicService = new TopicCircleRepository();
	List<TopicCircleBean> topicList = new ArrayList<>();
	SingleLayoutListAdapter adapter = null;

	@Override
	public int getLayoutId() {
		return R.layout.activity_topic;
	}

	@Override
	public void onTitleBarCreated() {
		setTitleText("话题圈");
		showBackButton();
	}

	@Override
	public void initViews() {
		super.initViews();
		// With both pull gestures off, the only load the list starts is the one subscribed in
		// initData.
		mList_topic.setPullRefreshEnable(false);
		mList_topic.setPullLoadEnable(false);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// The adapter is created and set before the subscription, so it is already attached when
		// the load or error action runs.
		adapter =new TopicAllAdapter(this,this,R.layout.fragment_message_item,topicList);
		mList_topic.setAdapter(adapter);
		// The load and error actions are separate objects that each hold this activity.
		topicService.getTopicCircles(false).subscribe(new TopicListLoadAction(this),
															new TopicLoadErrorAction(this));
	}

}
