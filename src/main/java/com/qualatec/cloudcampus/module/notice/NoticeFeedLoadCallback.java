/*
 * Receives one page of unchecked notice feeds for NoticeUnCheckedActivity. A non-null reply stores
 * the new page context on the activity and saves it under the unCheckNotify key, so the next page
 * request can continue from it. It then passes the feeds and the has-more flag to the paging
 * listener. A null reply only shows a refresh-error toast. Either way, the empty view and the
 * adapter are refreshed afterwards.
 */
package com.qualatec.cloudcampus.module.notice;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetNoticeFeedRsp;

class NoticeFeedLoadCallback implements RequestManager.ResultCallback<GetNoticeFeedRsp> {
    final PagingController.PageCallback listener;
    final NoticeUnCheckedActivity activity;

    NoticeFeedLoadCallback(NoticeUnCheckedActivity activity, PagingController.PageCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(GetNoticeFeedRsp response) {
        if (response != null) {
            AppLogger.debug(NotFinishedFeedActivity.TAG, "on Response success " + response);
            activity.pageContext = response.context;
            CommonPageContextBean.savePageContext("unCheckNotify",activity.pageContext);
            listener.onSuccess(response.feeds, response.hasMore);
        } else {
            AppLogger.debug(NotFinishedFeedActivity.TAG, "on Response " + response);
            ToastUtil.showResource(R.string.feed_refresh_error);
        }
        activity.updateEmptyView();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        // The paging listener is not told about the failure, so the list's refresh and load-more
        // indicators are stopped directly here.
        AppLogger.debug(NotFinishedFeedActivity.TAG, "on Response failure" + errorCode);
        activity.updateEmptyView();
        ToastUtil.show(errorMessage);

        activity.mListView.stopRefresh();
        activity.mListView.stopLoadMore();

    }
}
