/*
 * Handles one page of the unconfirmed school-notice list. On a non-null reply it stores the
 * reply's paging context on the activity and saves it under a fixed key. It then converts the
 * reply into SchoolNoticeBean items and hands them, with the hasMore flag, to the paging callback.
 * A null reply reports failure to that callback and shows an error toast. A network error
 * refreshes the empty view, shows the error and stops load-more, but does not call the paging
 * callback.
 */
package com.qualatec.cloudcampus.module.notice;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeByPageRsp;
import com.qualatec.thrift.cloudcampus.SchoolNoticeFeed;

import java.util.List;

class NoticePageCallback implements RequestManager.ResultCallback<GetSchoolNoticeByPageRsp> {
    final SchoolNoticeUnCheckedActivity activity;
    final PagingController.PageCallback callback;
    final boolean refresh;

    NoticePageCallback(SchoolNoticeUnCheckedActivity activity, PagingController.PageCallback callback, boolean refresh) {
        this.activity = activity;
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(GetSchoolNoticeByPageRsp rsp) {
        if (rsp != null) {
            AccountManager.getInstance().getUser().getUserId();
            AccountManager.getInstance().getUser().getRole();
            AppLogger.debug(NotFinishedFeedActivity.TAG, "on Response success " + rsp);

            activity.pageContext = rsp.context;

            // The key "unCheckSchoolNotify" must match whatever reads this saved context back.
            CommonPageContextBean.savePageContext("unCheckSchoolNotify", activity.pageContext);

            List<SchoolNoticeBean> schoolNoticeList = SchoolNoticeBean.fromPageResponse(rsp);
            callback.onSuccess(schoolNoticeList, rsp.hasMore);
            if (refresh && StringUtils.isNotEmpty(schoolNoticeList)) {
                SchoolNoticeFeed feed = schoolNoticeList.get(0).noticeFeed;
            }
        } else {
            AppLogger.debug(NotFinishedFeedActivity.TAG, "on Response " + rsp);
            callback.onFailure();
            ToastUtil.show(R.string.feed_refresh_error);
        }

        // updateEmptyView runs on every path: success, null response and error.
        activity.updateEmptyView();
    }

    @Override
    public void onError(String error, int errorCode) {
        // The paging callback is not told of this failure; only the activity's views are updated.
        AppLogger.debug(NotFinishedFeedActivity.TAG, "on Response failure" + errorCode);
        activity.updateEmptyView();
        ToastUtil.show(error);
        // Ends the list's load-more state after a failed request.
        activity.mListView.stopLoadMore();
    }
}
