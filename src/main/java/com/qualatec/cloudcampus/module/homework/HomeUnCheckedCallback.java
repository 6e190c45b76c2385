/*
 * Receives one page of the unchecked-homework list request. A non-null result replaces the
 * activity's page context, saves it under "unCheckHomework", and hands the list and hasMore flag
 * to the paging callback. A null result only shows a refresh-error toast.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetHomeworkListRsp;

class HomeUnCheckedCallback implements RequestManager.ResultCallback<GetHomeworkListRsp> {
    final HomeUnCheckedActivity activity;

    final PagingController.PageCallback callback;

    HomeUnCheckedCallback(HomeUnCheckedActivity activity, PagingController.PageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetHomeworkListRsp result) {
        if (result != null) {
            // 保存请求下来的页面上下文
            activity.pageContext = result.context;
            CommonPageContextBean.savePageContext("unCheckHomework", activity.pageContext);
            // 将拉取下来的homework数据显示在界面上
            callback.onSuccess(result.homeworkList, result.hasMore);
        } else {
            ToastUtil.showToast(R.string.feed_refresh_error);
        }
        // Runs for null results too, so the empty view and list are always redrawn after a reply.
        activity.updateEmptyView();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error, int code) {
        activity.updateEmptyView();
        ToastUtil.showToast(error);
        // On error the list's refresh and load-more indicators are stopped here, because no page
        // is handed to the paging callback.
        activity.mListView.stopRefresh();  // 结束刷新
        activity.mListView.stopLoadMore();   // 结束上拉
    }
}
