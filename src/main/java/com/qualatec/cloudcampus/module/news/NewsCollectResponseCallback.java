/*
 * Result callback for one page of collected articles. On success it stores the returned page
 * context on the screen for the next request, converts the page to NewsCollectBean rows and hands
 * them to the pager with the has-more flag. On error it tells the pager of the failure.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.news.bean.NewsCollectBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetNewsListPageRsp;

import java.util.List;

class NewsCollectResponseCallback implements RequestManager.ResultCallback<GetNewsListPageRsp> {
    private final NewsCollectActivity activity;
    final PagingController.PageCallback callback;

    NewsCollectResponseCallback(final NewsCollectActivity activity, final PagingController.PageCallback callback) {
        this.activity = activity;
        this.callback = callback;

    }

    @Override
    public void onSuccess(final GetNewsListPageRsp rsp) {
        AppLogger.debug(NewsCollectActivity.TAG, "get collection news list success");
        // Unlike the home list, this context is kept only on the activity and is not cached per
        // user and category.
        activity.pageContext = rsp.context;
        final List<NewsCollectBean> results = NewsCollectBean.toBeanList(rsp.getNewsListPage());
        callback.onSuccess(results, rsp.hasMore);
        activity.updateEmptyLayout();
    }

    @Override
    public void onError(final String msg, final int retCode) {
        // The pager is told first, then the debug toast and log follow. updateEmptyLayout runs as on
        // success.
        callback.onFailure();
        AppLogger.debug(NewsCollectActivity.TAG, "get news list error");
        ToastUtil.showDebug("msg is "+msg+"  retCode is :"+retCode);
        activity.updateEmptyLayout();
    }
}
