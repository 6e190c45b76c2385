/*
 * Turns one page of favourite feeds from the server into rows for the grow record screen. On
 * success it stores the paging context, converts the feeds and lets the activity substitute local
 * data for each record. It then puts the locally stored records in front and hands the list and
 * hasMore flag to the paging callback. A null response or an error both end in the paging
 * callback's failure and a refresh-error toast.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetFavoriteListRsp;

import java.util.ArrayList;
import java.util.List;

class FavoriteListCallback implements RequestManager.ResultCallback<GetFavoriteListRsp> {
    final GrowRecordActivity activity;
    final PagingController.PageCallback callback;

    FavoriteListCallback(GrowRecordActivity activity, PagingController.PageCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetFavoriteListRsp rsp) {
        AppLogger.debug(activity.TAG, "onResponse");
        if (rsp != null) {
            // The new context is kept on the activity and also saved under the growRecord key, so
            // later page requests can continue from it.
            activity.pageContext = rsp.context;
            CommonPageContextBean.savePageContext("growRecord", activity.pageContext);
            List<GrowRecordBean> records = GrowRecordBean.fromFeeds(rsp.feedList, activity.userId);

            List<GrowRecordBean> recordBeans = new ArrayList<GrowRecordBean>();
            for (GrowRecordBean record : records) {
                // Each server record is replaced by whatever restoreFakeFeed returns, and the
                // server order is kept.
                recordBeans.add(activity.restoreFakeFeed(record));
            }
            for (Object recordBean : activity.loadLocalFakeFeeds()) {
                // Each local record is inserted at index 0, so local records end up ahead of
                // server ones in reverse order. For local items A, B the list starts B, A.
                recordBeans.add(0, (GrowRecordBean) recordBean);
            }

            callback.onSuccess(recordBeans, rsp.hasMore);
            // The join time is shown only after the list has been delivered to the paging
            // callback.
            activity.showRecordCount(rsp.getJoinTime());
        } else {
            callback.onFailure();
            ToastUtil.showToast(R.string.feed_refresh_error);
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        callback.onFailure();
        ToastUtil.showToast(R.string.feed_refresh_error);
        AppLogger.debug(activity.TAG, "code:" + errorCode);
    }
}
