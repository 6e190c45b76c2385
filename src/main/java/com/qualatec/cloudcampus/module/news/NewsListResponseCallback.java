package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.news.bean.NewsBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetNewsListPageRsp;

import java.util.List;

/**
 * Result callback for one page of the home news list. On success it stores the returned page
 * context on the activity and caches it under the category's key. It then converts the page into
 * NewsBean rows tagged with the category id, hands them to the pager with the has-more flag and
 * refreshes the empty-state view.
 */
class NewsListResponseCallback implements RequestManager.ResultCallback<GetNewsListPageRsp> {
    private final NewsHomeActivity activity;
    final PagingController.PageCallback callback;

    NewsListResponseCallback(final NewsHomeActivity activity, final PagingController.PageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final GetNewsListPageRsp result) {
        AppLogger.debug(NewsHomeActivity.LOG_TAG, "get news list success");
        activity.pageContext = result.context;
        //缓存下一页面的PageContext
        CommonPageContextBean.savePageContext("newsList" + activity.categoryId, result.context);
        List<NewsBean> results = NewsBean.toBeanList(result.newsListPage, activity.categoryId);
        callback.onSuccess(results, result.hasMore);
        activity.updateEmptyLayout();
    }

    @Override
    public void onError(final String msg, final int retCode) {
        // On failure nothing is cached and pageContext is kept. updateEmptyLayout runs here just as on
        // success.
        callback.onFailure();
        ToastUtil.showDebug("msg is " + msg+"  retCode is :" + retCode);
        AppLogger.debug(NewsHomeActivity.LOG_TAG, "get news list error");
        activity.updateEmptyLayout();
    }

}
