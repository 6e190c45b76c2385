/*
 * Result callback for one class feed request, either a refresh or a next page as the refresh flag
 * says. On success it saves the page context, lets FeedPostManager restore each converted item,
 * adds local feeds in front on a refresh, answers the controller with the list and rsp.hasMore,
 * and then updates the empty view. On error it logs, fails the page and shows a toast.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.feed.FeedPostManager;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetFeedListRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands one page of the class feed to the paging controller. The page context is kept for the
 * next page; a refreshed first page also carries the local feeds not yet sent, on top.
 */
class FeedRequestCallback implements RequestManager.ResultCallback<GetFeedListRsp> {

    final ClassFeedFragment fragment;
    final boolean refresh;
    final PagingController.PageCallback callback;

    FeedRequestCallback(ClassFeedFragment fragment, boolean refresh,
            PagingController.PageCallback callback) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.callback = callback;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSuccess(GetFeedListRsp rsp) {
        fragment.pageContext = rsp.getContext();
        CommonPageContextBean.savePageContext("feed", fragment.pageContext);
        List<FeedBean> feeds = new ArrayList<>();
        // A null feed list still yields an empty page, so the controller is always answered.
        if (rsp.getFeedList() != null) {
            for (FeedBean feedBean : FeedBean.fromFeeds(rsp.getFeedList())) {
                feeds.add(FeedPostManager.getInstance().restoreFakeFeed(feedBean));
            }
        }
        // The refreshed page replaces the whole store, local feeds included, so they go back in.
        if (refresh) {
            // Index 0 puts the local feeds ahead of the server's: local A with server X and Y
            // gives A, X, Y.
            feeds.addAll(0, fragment.loadFakeFeeds());
        }
        callback.onSuccess(feeds, rsp.hasMore);
        // Runs after the controller has the new list.
        fragment.updateEmptyView();
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        AppLogger.debug(ClassFeedFragment.TAG, "get feeds error " + errorCode + ": "
                + errorMessage);
        // Every error code takes this path; only the log shows the message.
        callback.onFailure();
        ToastUtil.show(R.string.feed_refresh_error);
    }
}
