/*
 * Receives one page of school notices for SchoolNoticeListPage. Every successful reply updates the
 * page context in memory and saves it under the schoolNotify key. A refresh also clears the
 * main.schoolNotice badge, sets the tip and resets the unchecked count bar. The notices are
 * converted to beans and handed to the paging listener with the has-more flag, and the empty state
 * is then updated from the privilege status and buy URL.
 */
package com.qualatec.cloudcampus.module.notice;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeByPageRsp;

import java.util.List;

class SchoolNoticeLoadCallback implements RequestManager.ResultCallback<GetSchoolNoticeByPageRsp> {
    final PagingController.PageCallback listener;
    final SchoolNoticeListPage page;
    final boolean refresh;

    SchoolNoticeLoadCallback(SchoolNoticeListPage page, boolean refresh,PagingController.PageCallback listener) {
        this.page = page;
        this.refresh = refresh;
        this.listener = listener;
    }

    @Override
    public void onSuccess(GetSchoolNoticeByPageRsp response) {
        AppLogger.debug(SchoolNoticeListPage.TAG, "on Response success " + response);
        page.pageContext = response.context;
        CommonPageContextBean.savePageContext("schoolNotify",page.pageContext);
        // Only a refresh resets the badge, the tip and the unchecked count; loading further pages
        // leaves them as they are.
        if (refresh) {
            //每次下拉刷新，把消息红点去掉
            if (PushCountHelper.hasNewCount("main.schoolNotice")) {
                PushCountHelper.clearCount("main.schoolNotice");
            }

            page.activity.setTip(response.getTip());
            page.uncheckCount = response.uncheckCount;
            page.updateUncheckBar();
        }

        List<SchoolNoticeBean> data = SchoolNoticeBean.fromPageResponse(response);
        listener.onSuccess(data, response.hasMore);
        // This runs after the listener has received the data, so the empty check sees the updated
        // items.
        page.showEmptyState(response.getPrivilegeStatus(), response.getBuyUrl());
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        // The toast shows the server message; the error code is only logged.
        AppLogger.debug(SchoolNoticeListPage.TAG, "on Response failure" + errorCode);
        ToastUtil.show(errorMessage);
        // onFailure lets the listener end its loading state.
        listener.onFailure();
    }
}
