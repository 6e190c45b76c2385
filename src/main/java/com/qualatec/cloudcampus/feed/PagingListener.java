package com.qualatec.cloudcampus.feed;

import com.qualatec.cloudcampus.view.listview.XListView;

/**
 * Forwards XListView pull-to-refresh and load-more gestures to the controller.
 */
class PagingListener
	implements XListView.RefreshListener
	{
		final PagingController controller;

		PagingListener(PagingController controller)
		{
			this.controller = controller;
		}

		@Override
		public void onRefresh()
		{
			controller.refresh();
		}

		@Override
		public void onLoadMore()
		{
			controller.loadMore();
		}
	}
