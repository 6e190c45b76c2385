/*
 * Result callback for one homework list request. onSuccess runs in a fixed order: it stores and
 * saves the page context, answers the controller with the converted page and rsp.hasMore, calls
 * handleListResponse, and then calls showPrivilegeOrEmpty. onError logs the code, fails the page
 * and shows the refresh error toast.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetHomeworkListRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands one page of the homework list to the paging controller, keeps its page context under
 * "homework", then lets the activity show the list's notice and its privilege or empty state.
 */
class HomeworkListCallback implements RequestManager.ResultCallback<GetHomeworkListRsp> {

    final HomeworkActivity activity;
    final PagingController.PageCallback<HomeworkBean> callback;

    HomeworkListCallback(HomeworkActivity activity,
            PagingController.PageCallback<HomeworkBean> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetHomeworkListRsp rsp) {
        activity.pageContext = rsp.context;
        CommonPageContextBean.savePageContext("homework", activity.pageContext);
        List<HomeworkBean> page = HomeworkBean.fromListRsp(rsp);
        // A null conversion becomes an empty page, so the controller is always answered.
        callback.onSuccess(page != null ? page : new ArrayList<HomeworkBean>(), rsp.hasMore);
        // Gets the raw response, not the converted page.
        activity.handleListResponse(rsp);
        // After the page is stored, so the empty check sees the new list.
        activity.showPrivilegeOrEmpty(rsp);
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        // Only the code is logged, not the message.
        AppLogger.debug(HomeworkActivity.class.getSimpleName(), "homework list error " + errorCode);
        callback.onFailure();
        ToastUtil.show(R.string.feed_refresh_error);
    }
}
