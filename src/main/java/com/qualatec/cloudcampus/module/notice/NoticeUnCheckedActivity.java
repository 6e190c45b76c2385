/*
 * Lists notices the user has not checked yet, using the shared unfinished-list screen with a
 * notice adapter over dataList. loadPage requests a page through RequestManager, with a
 * NoticeFeedLoadCallback that wraps the paging callback. A fresh load passes no paging context. A
 * continued load uses the context stored under "unCheckNotify" for the current user.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.thrift.cloudcampus.NoticeFeed;

public class NoticeUnCheckedActivity extends NotFinishedFeedActivity<NoticeFeed> {
	View.OnClickListener clickListener = new NoticeCheckClickListener(this);
	/** The notice text a long press offers to copy. */
	String copyText;

	public NoticeUnCheckedActivity() {
		Class<Hack> c = Hack.class;
	}

	@Override
	public void onTitleBarCreated() {
		showBackButton();
		setTitleRes(R.string.uncheck_notice_title);
	}


	@Override
	protected SingleLayoutListAdapter createAdapter() {
		return new NoticeUnCheckedAdapter(this, this, R.layout.item_notice, dataList);
	}

	@Override
	public void loadPage(PagingController.PageCallback<NoticeFeed> pageCallback, boolean fromScratch) {
		// With fromScratch, null replaces the stored context, so the request does not continue
		// from any saved position.
		RequestManager.getInstance().requestPageFlag(new NoticeFeedLoadCallback(this, pageCallback), fromScratch ? null : getPageContext(), true);
	}
}
