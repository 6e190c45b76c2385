/*
 * Handles the amusement statistics page response for AmusementStatisticsActivity. On success it
 * stores the paging context, hands the converted items and the hasMore flag to the paging
 * callback, and sets the total count text. It then updates the empty state and either starts
 * another refresh or stops the refresh indicator. On error it shows a toast, stops both the
 * refresh and load-more indicators, and updates the empty state.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.feed.bean.AmusementStaticsBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetAmusementStatisticsRsp;

import java.util.List;

class AmusementStatisticsCallback implements RequestManager.ResultCallback<GetAmusementStatisticsRsp> {
	final AmusementStatisticsActivity activity;
	final PagingController.PageCallback dataCallback;

	AmusementStatisticsCallback(AmusementStatisticsActivity activity, PagingController.PageCallback dataCallback) {
		this.activity = activity;
		this.dataCallback = dataCallback;
	}

	@Override
	public void onSuccess(GetAmusementStatisticsRsp rsp) {
		AppLogger.verbose(AmusementStatisticsActivity.TAG, "onResponse success");
		// The context is stored before the list check, so it is updated even when the list comes
		// back empty.
		activity.pageContext = rsp.context;
		// With an empty list, dataCallback ends the request through onFailure and the school count
		// keeps its old value.
		if (StringUtils.isNotEmpty(rsp.amusementList)) {
			List<AmusementStaticsBean> itemList = AmusementStaticsBean.fromAmusements(rsp.amusementList);
			dataCallback.onSuccess(itemList, rsp.hasMore);
			activity.schoolCountView.setText(rsp.totalAmusementCount + "");
		} else {
			dataCallback.onFailure();
		}
		activity.updateEmptyState();
		// When the server sets needRefresh, listLoader.refresh() runs and stopRefresh is skipped
		// in that branch.
		if (rsp.needRefresh) {
			activity.listLoader.refresh();
		} else {
			activity.mListView.stopRefresh();
		}
	}

	@Override
	public void onError(String errMsg, int retCode) {
		ToastUtil.showToast("msg: " + errMsg + " retCode:" + retCode);
		activity.mListView.stopRefresh();
		activity.mListView.stopLoadMore();
		activity.updateEmptyState();
	}
}
