/*
 * Handles one page of the notice feed that loadPage requests. Each success stores the response's
 * page context in the fragment and saves it under "notify", so the next non-refresh request
 * continues from it. A refresh also clears the class-notice push count, sets the tip, and replaces
 * uncheckCount. The notices are then handed to the paging callback together with hasMore, and the
 * empty state is re-evaluated. Errors show the message and call onFailure.
 */
package com.qualatec.cloudcampus.module.notice;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetNoticeFeedRsp;

import java.util.List;

class NoticeFeedCallback implements RequestManager.ResultCallback<GetNoticeFeedRsp> {
    final NoticeListFragment owner;
    final boolean refresh;
    final PagingController.PageCallback listener;

    NoticeFeedCallback(NoticeListFragment noticeListFragment, boolean isRefresh, PagingController.PageCallback callback) {
        this.owner = noticeListFragment;
        this.refresh = isRefresh;
        this.listener = callback;
        Class<Hack> hackClass = Hack.class;
    }

    public void onSuccess(GetNoticeFeedRsp response) {
        AppLogger.debug(NoticeListFragment.TAG, "on Response success " + response);
        this.owner.pageContext = response.context;
        CommonPageContextBean.savePageContext("notify", this.owner.pageContext);
        // Only a refresh replaces the tip and the unchecked count; appended pages leave them as
        // they are.
        if (this.refresh) {
            if(PushCountHelper.hasNewCount("main.classNotice")){
                PushCountHelper.clearCount("main.classNotice");
            }
            this.owner.activity.setTip(response.getTip());
            this.owner.uncheckCount = response.uncheckCount;
            this.owner.updateUncheckBar();
        }
        List<NoticeBean> notices = NoticeBean.listFromRsp(response);
        // The paging callback is told on both paths (onSuccess here, onFailure on error), so the
        // paging controller is never left waiting.
        this.listener.onSuccess(notices, response.hasMore);
        this.owner.showEmptyState(response.getPrivilegeStatus(), response.getBuyUrl());
    }

    public void onError(String errorMessage, int errorCode) {
        AppLogger.debug(NoticeListFragment.TAG, "on Response failure" + errorCode);
        ToastUtil.show(errorMessage);
        this.listener.onFailure();
    }
}
