package com.qualatec.cloudcampus.feed;

import java.util.List;

class RefreshCallback
	implements PagingController.PageCallback
	{
		final PagingController controller;

		RefreshCallback(PagingController controller)
		{
			this.controller = controller;
		}

		@Override
		public void onSuccess(List data, boolean hasMore)
		{
			controller.items.clear();
			if (data != null)
				controller.items.addAll(data);
			// Both counts are set equal, so the next loadMore goes to the data source instead of
			// paging locally.
			controller.loadedCount = controller.items.size();
			controller.totalCount = controller.items.size();
			controller.dataSource.replaceData(data);
			controller.adapter.notifyDataSetChanged();
			controller.listView.stopRefresh();
			controller.setLoadEnabled(hasMore);
		}

		@Override
		public void onFailure()
		{
			// Items stay unchanged on failure.
			controller.listView.stopRefresh();
		}
	}
