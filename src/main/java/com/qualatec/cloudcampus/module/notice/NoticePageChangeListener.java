/*
 * Keeps EventBus registration on the notice page the user is looking at. When a page is selected,
 * that page refreshes its list and registers, the page stored as currentPage unregisters, and
 * currentPage then moves to the new position.
 */
package com.qualatec.cloudcampus.module.notice;

import android.support.v4.view.ViewPager;

import com.qualatec.appframework.util.StringUtils;

class NoticePageChangeListener implements ViewPager.OnPageChangeListener {

	final NoticeActivity activity;

	NoticePageChangeListener(NoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// If the new position equals currentPage, the same page is registered and then
		// unregistered in one call.
		if (StringUtils.isNotEmpty(activity.noticePagers
				.getPage(position))) {
			((NoticeListPager) activity.noticePagers
					.getPage(position)).refreshList();
			((NoticeListPager) activity.noticePagers
					.getPage(position)).registerEventBus();
			if (StringUtils.isNotEmpty(activity.noticePagers
					.getPage(activity.currentPage))) {
				((NoticeListPager) activity.noticePagers
						.getPage(activity.currentPage)).unregisterEventBus();
			}
		}
		// currentPage is updated even when no page exists at this position.
		activity.currentPage = position;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
