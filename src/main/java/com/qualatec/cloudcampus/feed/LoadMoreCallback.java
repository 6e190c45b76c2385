package com.qualatec.cloudcampus.feed;

import java.util.List;

class LoadMoreCallback
	implements PagingController.PageCallback
	{
		final PagingController controller;

		LoadMoreCallback(PagingController controller)
		{
			this.controller = controller;
		}

		@Override
		public void onSuccess(List data, boolean hasMore)
		{
			// data must not be null here, or addAll throws.
			controller.items.addAll(data);
			controller.totalCount = controller.items.size();
			// Equal counts send the next loadMore back to the data source.
			controller.loadedCount = controller.totalCount;
			controller.dataSource.appendData(data);
			controller.adapter.notifyDataSetChanged();
			controller.listView.stopLoadMore();
			controller.setLoadEnabled(hasMore);
			// Cleared on both paths so another load can start.
			controller.loading = false;
		}

		@Override
		public void onFailure()
		{
			controller.listView.stopLoadMore();
			controller.loading = false;
		}
	}
