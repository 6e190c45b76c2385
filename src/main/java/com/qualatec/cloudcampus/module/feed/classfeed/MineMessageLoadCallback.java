/*
 * Result callback for one request for the user's own feed messages, bound to MineMessageActivity.
 * onSuccess stores the returned context on the activity and saves it, converts rsp.feedList with
 * MiniFeedBean.fromMiniFeeds, hands the list and rsp.hasMore to the paging controller, and then
 * refreshes the activity's empty view and clear button. onError logs the code and message, fails
 * the page and shows the refresh error toast.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.feed.bean.MiniFeedBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetMyFeedListRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands one page of my messages to the paging controller and keeps its page context under
 * "myFeed" for the next page.
 */
class MineMessageLoadCallback implements RequestManager.ResultCallback<GetMyFeedListRsp> {

    final MineMessageActivity activity;
    final PagingController.PageCallback callback;

    MineMessageLoadCallback(MineMessageActivity activity, PagingController.PageCallback callback) {
        this.activity = activity;
        this.callback = callback;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSuccess(GetMyFeedListRsp rsp) {
        activity.pageContext = rsp.context;
        CommonPageContextBean.savePageContext("myFeed", activity.pageContext);
        List<MiniFeedBean> messages = MiniFeedBean.fromMiniFeeds(rsp.feedList);
        // A null conversion result becomes an empty list, so the controller always gets a list.
        callback.onSuccess(messages != null ? messages : new ArrayList<MiniFeedBean>(),
                rsp.hasMore);
        // Both updates run after the controller has the page.
        activity.updateEmptyView();
        // enables the clear button once messages are shown
        activity.updateClearButton();
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        AppLogger.debug(MineMessageActivity.TAG, "get my feeds error " + errorCode + ": "
                + errorMessage);
        callback.onFailure();
        ToastUtil.show(R.string.feed_refresh_error);
    }
}
